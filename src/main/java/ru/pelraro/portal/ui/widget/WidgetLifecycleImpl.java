/*
 * Reacts to the widget host's lifecycle. When the first widget is added it logs an analytics event
 * and starts scheduled updates. When the last one is removed it logs the matching event and
 * cancels them. An explicit request starts an update at once through the update service, and the
 * event factory builds each logged event.
 */
package ru.pelraro.portal.ui.widget;

import android.content.Context;

import ru.pelraro.portal.data.data_source.scheduled.PortalWidgetScheduler;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics2.WidgetLifecycleEvents;

public final class WidgetLifecycleImpl implements WidgetLifecycle {
    private final PortalWidgetScheduler scheduler;
    private final EventLogger analyticsLogger;
    private final WidgetLifecycleEvents widgetEventFactory;

    public WidgetLifecycleImpl(
            PortalWidgetScheduler portalWidgetUpdateScheduler,
            EventLogger analyticsLogger,
            WidgetLifecycleEvents widgetEventFactory
    ) {
        this.scheduler = portalWidgetUpdateScheduler;
        this.analyticsLogger = analyticsLogger;
        this.widgetEventFactory = widgetEventFactory;
    }

    @Override
    public void onWidgetEnabled() {
        analyticsLogger.log(widgetEventFactory.firstWidgetAdded());
        scheduler.scheduleUpdates();
    }

    @Override
    public void requestUpdate(Context context) {
        PortalWidgetUpdateService.Companion.startUpdate(context);
    }

    @Override
    public void onWidgetDisabled() {
        analyticsLogger.log(widgetEventFactory.lastWidgetRemoved());
        scheduler.cancelUpdates();
    }
}
