/*
 * Runs one scheduled widget update. On start it gives the widget view a finish callback through
 * createPresenter and then restarts every content subscription. On stop it cancels those
 * subscriptions and refreshes the widget. The finish callback logs and then forwards to the job's
 * Callback. Each log line records whether it runs on the main thread by comparing the current
 * Looper with the main one.
 */
package ru.pelraro.portal.data.data_source.scheduled;

import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.pelraro.portal.services.log.Logger;
import ru.pelraro.portal.ui.widget.PortalWidgetView;

public final class SchedulerService implements SchedulerJob {
    public static final Companion Companion = new Companion(null);
    private final SchedulerJob.Callback view;
    private final PortalWidgetView portalWidget;
    private final SubscriptionLoader serviceDataLoader;
    private final Logger logger;

    public SchedulerService(SchedulerJob.Callback view, PortalWidgetView portalWidget, SubscriptionLoader serviceDataLoader, Logger logger) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(portalWidget, "portalWidget");
        Intrinsics.checkParameterIsNotNull(serviceDataLoader, "serviceDataLoader");
        Intrinsics.checkParameterIsNotNull(logger, "logger");
        this.view = view;
        this.portalWidget = portalWidget;
        this.serviceDataLoader = serviceDataLoader;
        this.logger = logger;
    }

    @Override
    public void onStartJob() {
        logger.logTagged("SchedulerServicePresent", "onStartJob ui=" + Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper()));
        // A no-argument function whose invoke returns Unit. It is handed to createPresenter, and
        // invoking it reports the end of the update to the Callback.
        final class UpdateFinishedAction extends Lambda implements Function0 {
            UpdateFinishedAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                finishUpdate();
                return Unit.INSTANCE;
            }

            public final void finishUpdate() {
                SchedulerService.this.logger.logTagged("SchedulerServicePresent", "onUpdateFinished: stopping job ui=" + Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper()));
                SchedulerService.this.view.onUpdateFinished();
            }
        }

        // The presenter gets the callback before loading restarts.
        this.portalWidget.createPresenter((Function0) (new UpdateFinishedAction()));
        this.serviceDataLoader.resubscribe();
    }

    @Override
    public void onStopJob() {
        this.logger.logTagged("SchedulerServicePresent", "onStopJob ui=" + Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper()));
        // Loading stops before the widget is refreshed.
        this.serviceDataLoader.unsubscribe();
        this.portalWidget.refresh();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
