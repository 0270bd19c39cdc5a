package ru.pelraro.portal.services.log;

import c.d.b.i;

/**
 * Drops plain and tagged messages. logError is inherited, so errors still reach logcat.
 */
public final class SilentLogger extends ConsoleLogger {
    @Override
    public void log(String message) {
        i.b(message, "message");
    }

    @Override
    public void logTagged(String tag, String message) {
        i.b(tag, "tag");
        i.b(message, "message");
    }
}
