/*
 * Retrofit declaration of a GET whose arguments become query parameters, with bid sent as BID; the
 * Completable reports only success or failure and discards the body.
 */
package ru.pelraro.portal.data.analytics.api;

import io.reactivex.Completable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MrdsAnalyticsApi {

    @GET("mobile_update/1/version.txt")
    Completable getVersion(@Query("kind") String kind,
                   @Query("type") String type,
                   @Query("ver") String ver,
                   @Query("rfr") String rfr,
                   @Query("BID") String bid,
                   @Query("vid") String vid);
}
