package ru.pelraro.portal.ui.widget;

import ru.pelraro.portal.data.data_source.scheduled.ScheduledRepository;
import ru.pelraro.portal.services.analytics.AnalyticsService;
import ru.pelraro.portal.services.analytics2.WidgetLifecycleEvents;

/**
 * The home-screen widget's presenter in the "widget" scope (di/WidgetModuleKt builds it from the
 * scope's repository, the analytics service and the widget lifecycle events).
 */
public final class WidgetPresenterImpl {
    private final ScheduledRepository repository;
    private final AnalyticsService analytics;
    private final WidgetLifecycleEvents events;

    public WidgetPresenterImpl(ScheduledRepository repository, AnalyticsService analytics, WidgetLifecycleEvents events) {
        this.repository = repository;
        this.analytics = analytics;
        this.events = events;
    }
}
