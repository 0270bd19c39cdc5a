/*
 * Builds a SchedulerJob for each scheduled run. Each call creates a new PortalWidgetView from the
 * context and the pulse data source, and a new SubscriptionLoader, so every job has its own
 * disposables. The callback, the SubscriptionManager and the logger are shared by all jobs the
 * factory creates.
 */
package ru.pelraro.portal.data.data_source.scheduled;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.data.data_source.BaseDataSource;
import ru.pelraro.portal.model.PulseData;
import ru.pelraro.portal.services.log.Logger;
import ru.pelraro.portal.ui.main.widgets.LoadResult;
import ru.pelraro.portal.ui.widget.PortalWidgetView;

public final class SchedulerServiceFactory {
    private final Context context;
    private final SchedulerJob.Callback view;
    private final BaseDataSource<LoadResult<PulseData>> pulseWidgetDataSource;
    private final SubscriptionManager subscriptionManager;
    private final Logger logger;

    public SchedulerServiceFactory(Context context, SchedulerJob.Callback view, BaseDataSource<LoadResult<PulseData>> pulseWidgetDataSource, SubscriptionManager subscriptionManager, Logger logger) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(pulseWidgetDataSource, "pulseWidgetDataSource");
        Intrinsics.checkParameterIsNotNull(subscriptionManager, "subscriptionManager");
        Intrinsics.checkParameterIsNotNull(logger, "logger");
        this.context = context;
        this.view = view;
        this.pulseWidgetDataSource = pulseWidgetDataSource;
        this.subscriptionManager = subscriptionManager;
        this.logger = logger;
    }

    /**
     * Only the constructor arguments carry over between calls. Two calls yield two independent
     * jobs whose subscriptions are tracked separately, though both read the same
     * SubscriptionManager.
     */
    public final SchedulerJob createService() {
        PortalWidgetView portalWidget = new PortalWidgetView(this.context, this.pulseWidgetDataSource);
        SubscriptionLoader subscriptionLoader = new SubscriptionLoader(this.subscriptionManager);
        return new SchedulerService(this.view, portalWidget, subscriptionLoader, this.logger);
    }
}
