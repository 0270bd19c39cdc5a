/*
 * Declares the news service's HTTP endpoints for Retrofit, each returning an RxJava Single that
 * emits one decoded response or an error. The paths are relative, so they resolve against the base
 * URL of whichever Retrofit creates the proxy.
 */
package ru.pelraro.portal.mobs;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import ru.pelraro.portal.data.api.settings.ApiNewsArticle;
import ru.pelraro.portal.data.api.settings.ApiPushUuid;
import ru.pelraro.portal.data.api.settings.ApiSettings;
import ru.pelraro.portal.data.api.settings.ApiSubscribeResult;
import ru.pelraro.portal.data.city.api.CityResponse;
import ru.pelraro.portal.data.city.api.GeoObjectsResponse;
import ru.pelraro.portal.data.pulse.response.PulseWeatherResponse;

public interface MobsService {
    /**
     * The id is sent as the query parameter id; for example, getNewsById(42) requests
     * news/v2/getNewsById?id=42.
     */
    @GET("news/v2/getNewsById")
    Single<ApiNewsArticle> getNewsById(@Query("id") long id);

    @FormUrlEncoded
    @POST("news/v2/push/getUID")
    Single<ApiPushUuid> getUid(@Field("IMEI") String IMEI);

    /**
     * The Gson converter writes the settings object to the request body as JSON.
     */
    @POST("news/v2/push/setSettings")
    Single<ApiSubscribeResult> setSettings(@Body ApiSettings params);

    @GET("news/v2/getWidget")
    Single<PulseWeatherResponse> getWidget(@Query("geo_id") String geoId);

    @GET("news/v2/getGeoObjects")
    Single<GeoObjectsResponse> getGeoObjects(@Query("query") String query, @Query("page") int page);

    @GET("news/v2/getMyCity")
    Single<CityResponse> getMyCity(@Query("lat") double lat, @Query("lon") double lon);

    // The same endpoints under the names the data sources call them by (CitiesRemoteDataSource,
    // WeatherRemoteDataSource, PushServiceImpl).
    @GET("news/v2/getMyCity")
    Single<CityResponse> getCityByCoordinates(@Query("lat") double lat, @Query("lon") double lon);

    /**
     * Sends the same request as getGeoObjects.
     */
    @GET("news/v2/getGeoObjects")
    Single<GeoObjectsResponse> getCities(@Query("query") String query, @Query("page") int page);

    @GET("news/v2/getWidget")
    Single<PulseWeatherResponse> getWeatherByCity(@Query("geo_id") String geoId);

    @POST("news/v2/push/setSettings")
    Single<ApiSubscribeResult> subscribe(@Body ApiSettings params);
}
