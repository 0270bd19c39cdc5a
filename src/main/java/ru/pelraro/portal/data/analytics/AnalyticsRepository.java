package ru.pelraro.portal.data.analytics;

import io.reactivex.Completable;

import ru.pelraro.portal.model.AnalyticsData;

/**
 * Where the start-up analytics report goes (StartupInteractor sends it once per launch).
 * MrdsAnalyticsFacade is the implementation.
 */
public interface AnalyticsRepository {
    Completable send(AnalyticsData data);
}
