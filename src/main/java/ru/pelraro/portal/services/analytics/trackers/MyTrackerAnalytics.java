/*
 * Passes each event's name and string parameter map straight to the static MyTracker.trackEvent,
 * with no Bundle conversion.
 */
package ru.pelraro.portal.services.analytics.trackers;

import com.my.tracker.MyTracker;

import java.util.Map;

import ru.pelraro.portal.services.analytics.Event;

public final class MyTrackerAnalytics extends AnalyticsTracker {
    @Override
    public void track(Event event) {
        Map<String, String> params = event.getParams();
        MyTracker.trackEvent(event.getName(), params);
    }
}
