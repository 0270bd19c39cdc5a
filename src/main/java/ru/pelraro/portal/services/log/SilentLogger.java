package ru.pelraro.portal.services.log;

import kotlin.jvm.internal.Intrinsics;

/**
 * Drops plain and tagged messages. logError is inherited, so errors still reach logcat.
 */
public final class SilentLogger extends ConsoleLogger {
    @Override
    public void log(String message) {
        Intrinsics.b(message, "message");
    }

    @Override
    public void logTagged(String tag, String message) {
        Intrinsics.b(tag, "tag");
        Intrinsics.b(message, "message");
    }
}
