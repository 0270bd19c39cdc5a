package ru.pelraro.portal.data.analytics.api;

import b.a.b_2;

import e.c.f;
import e.c.t;

public interface MrdsAnalyticsApi {

    /**
     * send passes its arguments by position, so this order must match the call in
     * MrdsAnalyticsFacade.
     */
    @f(a = "mobile_update/1/version.txt")
    b_2 getVersion(@t(a = "kind") String kind,
                   @t(a = "type") String type,
                   @t(a = "ver") String ver,
                   @t(a = "rfr") String rfr,
                   @t(a = "BID") String bid,
                   @t(a = "vid") String vid);
}
