/*
 * Starts or stops the periodic widget update depending on whether any widget exists.
 * scheduleUpdates asks the helper first and registers the update only when widgets exist, logging
 * either outcome. cancelUpdates cancels without checking. Both use one fixed id, so a cancel
 * reaches the job that schedule registered.
 */
package ru.pelraro.portal.data.data_source.scheduled;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.services.log.Logger;
import ru.pelraro.portal.ui.widget.AppWidgetHelper;

public final class PortalWidgetScheduler {
    public static final Companion Companion = new Companion(null);
    private final UpdateScheduler scheduler;
    private final AppWidgetHelper portalWidgetManager;
    private final Logger logger;
    /**
     * Schedule and cancel must agree on this value for a cancel to reach the scheduled job.
     */
    private static final int SCHEDULED_UPDATE_ID = 20000;

    public PortalWidgetScheduler(UpdateScheduler scheduler, AppWidgetHelper portalWidgetHelper, Logger logger) {
        Intrinsics.checkParameterIsNotNull(scheduler, "scheduler");
        Intrinsics.checkParameterIsNotNull(portalWidgetHelper, "portalWidgetManager");
        Intrinsics.checkParameterIsNotNull(logger, "logger");
        this.scheduler = scheduler;
        this.portalWidgetManager = portalWidgetHelper;
        this.logger = logger;
    }

    public final void scheduleUpdates() {
        if (portalWidgetManager.hasWidgets()) {
            logger.logTagged("PortalWidgetScheduler", "scheduleUpdatesIfHasWidgets");
            scheduler.schedule(PortalWidgetScheduler.SCHEDULED_UPDATE_ID, 3600);
        } else {
            logger.logTagged("PortalWidgetScheduler", "no widgets - not scheduling");
        }

    }

    public final void cancelUpdates() {
        logger.logTagged("PortalWidgetScheduler", "cancelUpdates");
        scheduler.cancel(PortalWidgetScheduler.SCHEDULED_UPDATE_ID);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
