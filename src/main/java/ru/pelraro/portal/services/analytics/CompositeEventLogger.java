/*
 * Fans each event out to every registered logger. Loggers sit in a HashSet, so adding the same
 * instance twice has no effect and call order is unspecified.
 */
package ru.pelraro.portal.services.analytics;

import java.util.HashSet;
import java.util.Set;

public final class CompositeEventLogger implements EventLogger {
    private final Set<EventLogger> loggers;

    @Override
    public synchronized void log(Event event) {
        for (EventLogger next : loggers) {
            next.log(event);
        }
    }

    public final void addLogger(EventLogger logger) {
        loggers.add(logger);
    }

    public CompositeEventLogger() {
        Set<EventLogger> set = (Set<EventLogger>) new HashSet();
        loggers = set;
    }
}
