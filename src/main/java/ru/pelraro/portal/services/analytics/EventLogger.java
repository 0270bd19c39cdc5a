package ru.pelraro.portal.services.analytics;

public interface EventLogger {
    /**
     * Receives each event to report; each implementation decides where it goes.
     */
    public void log(Event event);

    /**
     * The same as log(event), under the name some callers use.
     */
    default void logEvent(Event event) {
        log(event);
    }
}
