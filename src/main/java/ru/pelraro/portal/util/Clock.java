/*
 * Reports wall-clock time in epoch milliseconds through an instance method.
 */
package ru.pelraro.portal.util;

public final class Clock {
    public final long currentTime() {
        return System.currentTimeMillis();
    }
}
