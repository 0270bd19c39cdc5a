package ru.pelraro.portal.services.analytics.trackers;

import android.os.Bundle;

import java.util.Map;

import ru.pelraro.portal.services.analytics.Event;
import ru.pelraro.portal.services.analytics.EventLogger;

/**
 * Base of the analytics trackers. Each tracker is an EventLogger, so it can be added to the
 * CompositeEventLogger; every logged event is handed to track.
 */
public abstract class AnalyticsTracker implements EventLogger {

    /**
     * Sends one event to the tracker's destination.
     */
    public abstract void track(Event event);

    @Override
    public void log(Event event) {
        track(event);
    }

    /**
     * Copies the string params of an event into a Bundle, for the SDKs that take a Bundle.
     */
    protected final Bundle toBundle(Map<String, String> params) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> param : params.entrySet()) {
            bundle.putString(param.getKey(), param.getValue());
        }
        return bundle;
    }
}
