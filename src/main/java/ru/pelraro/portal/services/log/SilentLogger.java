/*
 * Drops plain and tagged messages after their null checks but keeps ConsoleLogger's logError, so
 * errors still reach logcat.
 */
package ru.pelraro.portal.services.log;

import kotlin.jvm.internal.Intrinsics;

public final class SilentLogger extends ConsoleLogger {
    @Override
    public void log(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
    }

    @Override
    public void logTagged(String tag, String message) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(message, "message");
    }
}
