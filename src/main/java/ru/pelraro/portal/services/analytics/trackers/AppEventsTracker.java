/*
 * Forwards each analytics event to the Facebook SDK's AppEventsLogger. The event's parameters
 * become an Android Bundle through the inherited toBundle helper, and the event name is passed on
 * unchanged.
 */
package ru.pelraro.portal.services.analytics.trackers;

import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;

import ru.pelraro.portal.services.analytics.Event;

public final class AppEventsTracker extends AnalyticsTracker {
    private final AppEventsLogger appEventsLogger;

    /**
     * Отслеживает c помощью "Facebook Analytics"
     * @param appEventsLogger Логгер
     */
    public AppEventsTracker(AppEventsLogger appEventsLogger) {
        super();
        this.appEventsLogger = appEventsLogger;
    }

    @Override
    public void track(Event event) {
        Bundle bundle = toBundle(event.getParams());
        appEventsLogger.logEvent(event.getName(), bundle);
    }
}
