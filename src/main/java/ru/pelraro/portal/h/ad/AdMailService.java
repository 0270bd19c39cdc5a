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
import ru.pelraro.portal.data.weather.api.AdSlotsResponse;
import ru.pelraro.portal.ui.search.suggestions.model.NowSearchingSuggestionApi;

/**
 * Every path is relative to the host the factory took from its HostProvider.
 */
public interface AdMailService {

    @GET(a = "adi/223382")
    Single<AdSlotsResponse> getAdConfig();

    /**
     * The cookie string is sent as-is in the Cookie header.
     */
    @GET(a = "adi/256308")
    Single<HoroscopeData> getCookieData(@Header(a = "Cookie") String cookie);

    @GET(a = "adi/334473")
    Single<List<NowSearchingSuggestionApi>> getSuggestions(@Query(a = "count") int count);

    @GET(a = "adi/226315")
    Single<ApiCurrencyResponse> getHoroscope();

    /**
     * These two share one path template: slot fills it, and limit or _SITEZONE is bound as a
     * separate parameter.
     */
    @GET(a = "adi/{slot}")
    Single<List<NewsResponse>> getSlotItems(@Path(a = "slot") String slot, @Query(a = "limit") int limit);

    @GET(a = "adi/{slot}")
    Single<LinkResponse> getSlotAd(@Path(a = "slot") String slot, @Query(a = "_SITEZONE") Integer siteZone);
}
