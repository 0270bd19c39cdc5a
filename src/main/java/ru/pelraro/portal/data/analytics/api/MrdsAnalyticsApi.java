package ru.pelraro.portal.data.analytics.api;

import io.reactivex.Completable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MrdsAnalyticsApi {

    /**
     * send passes its arguments by position, so this order must match the call in
     * MrdsAnalyticsFacade.
     */
    @GET(a = "mobile_update/1/version.txt")
    Completable getVersion(@Query(a = "kind") String kind,
                   @Query(a = "type") String type,
                   @Query(a = "ver") String ver,
                   @Query(a = "rfr") String rfr,
                   @Query(a = "BID") String bid,
                   @Query(a = "vid") String vid);
}
