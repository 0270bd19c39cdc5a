/*
 * Analytics tracker that writes every event to the app log rather than to a remote service. track
 * adds a fixed prefix, and log joins that prefix with the event name and parameters under one tag.
 */
package ru.pelraro.portal.services.analytics.trackers;

import ru.pelraro.portal.services.analytics.Event;
import ru.pelraro.portal.services.log.Logger;

public final class AnalyticsLogger extends AnalyticsTracker {
    public static final Companion Companion = new Companion();

    private final Logger logger;

    /**
     * Пишет события аналитики в лог
     * @param logger Логгер
     */
    public AnalyticsLogger(Logger logger) {
        super();
        this.logger = logger;
    }

    private final void log(Event event, String additionalInfo) {
        // The prefix is joined with no space: an event "open" with the single parameter a=1
        // typically gives "[Analytics event]open | {a=1}".
        String logMessage = additionalInfo + event.getName() + " | " + event.getParams().toString();
        this.logger.logTagged(TAG, logMessage);
    }

    @Override
    public void track(Event event) {
        log(event, "[Analytics event]");
    }

    private static String TAG = "AnalyticsLogger";

    public static final class Companion {
        private Companion() {}
    }

}
