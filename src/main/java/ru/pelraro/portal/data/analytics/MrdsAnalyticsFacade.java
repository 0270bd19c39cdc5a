/*
 * Adapts AnalyticsData to the MRDS analytics GET request, copying its kind, type, ver, rfr and bid
 * fields into query parameters one to one.
 */
package ru.pelraro.portal.data.analytics;

import kotlin.text.StringsKt;

import ru.pelraro.portal.data.analytics.api.MrdsAnalyticsApi;
import ru.pelraro.portal.model.AnalyticsData;

public final class MrdsAnalyticsFacade implements AnalyticsRepository {

    private final MrdsAnalyticsApi mrdsAnalyticsService;

    public MrdsAnalyticsFacade(MrdsAnalyticsApi mrdsAnalyticsService) {
        this.mrdsAnalyticsService = mrdsAnalyticsService;
    }

    @Override
    public io.reactivex.Completable send(AnalyticsData data) {
        // a blank vid is not sent
        String vid = StringsKt.isBlank((CharSequence) data.getVid()) ? null : data.getVid();
        // isBlank is true for empty and whitespace-only text, so "  " becomes null here, and
        // Retrofit leaves null query parameters out of the URL.
        return mrdsAnalyticsService.getVersion(data.getKind(), data.getType(), data.getVer(), data.getRfr(), data.getBid(), vid);
    }
}
