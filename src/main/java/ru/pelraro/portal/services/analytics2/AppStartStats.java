/*
 * Builds the single app start event, reporting whether this is the first start, whether it came
 * from a widget, and a coarse launch-time bucket. The base name adds no prefix, so the event is
 * named AppStart.
 */
package ru.pelraro.portal.services.analytics2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import ru.pelraro.portal.services.analytics.Event;

public final class AppStartStats extends StatsEventBuilder {
    public static final Companion Companion;

    // Buckets the seconds elapsed since createTime.
    private final String timeBucket(long createTime) {
        float diff;
        String result;
        // Long.MIN_VALUE marks an unknown start time and skips the clock read.
        if (createTime == Long.MIN_VALUE) {
            result = "unknown";
        } else {
            diff = (float) (System.currentTimeMillis() - createTime);
            diff /= (float) 1000;
            // Upper bounds are inclusive: 3.5 seconds gives 5, 10.2 gives long, and a start time
            // in the future gives a negative diff and so 1.
            result =
                (double) diff <= 1 ? "1" :
                    (double) diff <= 2 ? "2" :
                        (double) diff <= 5 ? "5" :
                            (double) diff <= 10 ? "10" : "long";
        }
        return result;
    }

    public final Event appStartEvent(boolean firstStart, boolean fromWidget, long launchTime) {
        return
            eventBuilder("AppStart").
                addParam("first_start", toBoolString(firstStart)).
                addParam("from_widget", toBoolString(fromWidget)).
                addParam("launch_time", timeBucket(launchTime)).
                build();
    }

    static {
        Companion = new Companion((DefaultConstructorMarker) null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public AppStartStats() {
        super("");
    }
}
