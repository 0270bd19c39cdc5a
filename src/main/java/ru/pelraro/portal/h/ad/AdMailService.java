/*
 * Declares the Retrofit endpoints under the adi/ path, each returning an RxJava Single whose body
 * Gson maps onto the declared type. AdMailServiceFactory builds the implementation against the
 * host from its HostProvider. Methods with a fixed number always hit that one path, while the
 * {slot} methods substitute a slot string supplied by the caller.
 */
package ru.pelraro.portal.h.ad;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

import ru.pelraro.portal.data.currency.api.ApiCurrencyResponse;
import ru.pelraro.portal.data.analytics.api.horoscope.HoroscopeData;
import ru.pelraro.portal.data.links.LinkResponse;
import ru.pelraro.portal.data.news.dto.NewsResponse;
import ru.pelraro.portal.data.pulse.response.PulseWeatherResponse.PulseWeatherResponseData.PulseWeatherData;
import ru.pelraro.portal.ui.search.suggestions.model.NowSearchingSuggestionApi;

public interface AdMailService {

    @GET("adi/223382")
    Single<PulseWeatherData> getAdConfig();

    /**
     * The given string is sent unchanged as this request's Cookie header, and the body is read as
     * HoroscopeData.
     */
    @GET("adi/256308")
    Single<HoroscopeData> getCookieData(@Header("Cookie") String cookie);

    /**
     * count becomes a query parameter, so count 5 requests adi/334473?count=5.
     */
    @GET("adi/334473")
    Single<List<NowSearchingSuggestionApi>> getSuggestions(@Query("count") int count);

    @GET("adi/226315")
    Single<ApiCurrencyResponse> getHoroscope();

    /**
     * For slot "123" and limit 10 the request is adi/123?limit=10; Retrofit URL-encodes the slot
     * as a path segment.
     */
    @GET("adi/{slot}")
    Single<List<NewsResponse>> getSlotItems(@Path("slot") String slot, @Query("limit") int limit);

    @GET("adi/{slot}")
    Single<LinkResponse> getSlotAd(@Path("slot") String slot, @Query("_SITEZONE") Integer siteZone);

    // The same endpoints under the names the data sources call them by (WeatherRemoteDataSource,
    // NewsRemoteDataSource).
    @GET("adi/223382")
    Single<PulseWeatherData> getWeatherData();

    @GET("adi/{slot}")
    Single<List<NewsResponse>> getNews(@Path("slot") String slot, @Query("limit") int limit);

    /**
     * The currency informer (the same slot getHoroscope is declared on), under the name
     * HealthRepository calls.
     */
    @GET("adi/226315")
    Single<ApiCurrencyResponse> getCurrency();
}
