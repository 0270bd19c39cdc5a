/*
 * Robolectric shadows replace the Firebase, Facebook and MyTracker event calls, and each appends
 * "sdk name {params}" to CALLS, with the params copied into a TreeMap so the keys print in sorted
 * order. received keeps the entries for one event name and adds the INFO lines logged under the
 * AnalyticsLogger tag whose message starts with that event's prefix. It then sorts the whole list,
 * so the result has a fixed order whatever order the trackers ran in.
 */
package ru.pelraro.portal;

import android.os.Bundle;
import android.util.Log;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.my.tracker.MyTracker;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The analytics SDKs' entry points as the four trackers call them, each recording "sdk name {params}".
 * Use with @Config(shadows = {the three}, instrumentedPackages = {their packages}); AnalyticsLogger writes to the log.
 */
final class TrackerShadows {
    /**
     * Shared by all three shadows and by received, and every access holds its lock. Nothing here
     * clears it, so entries from earlier tests stay, and received tells them apart only by event
     * name.
     */
    static final List<String> CALLS = new ArrayList<>();

    private TrackerShadows() {
    }

    /** What the four trackers passed on for this event name (sorted: facebook, firebase, log, mytracker). */
    static List<String> received(String name) {
        List<String> out = new ArrayList<>();
        synchronized (CALLS) {
            // The second space-separated word is the event name, since record writes the sdk, a
            // space and then the name; a name that contains a space would not match.
            for (String call : CALLS) if (call.split(" ")[1].equals(name)) out.add(call);
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticsLogger")) {
            if (item.type == Log.INFO && item.msg.startsWith("[Analytics event]" + name + " | ")) out.add("log " + item.msg);
        }
        Collections.sort(out);
        return out;
    }

    /**
     * The TreeMap copy sorts the keys, so {b=2, a=1} prints as {a=1, b=2} whatever order the SDK's
     * map had.
     */
    private static void record(String sdk, String name, Map<String, ?> params) {
        synchronized (CALLS) {
            CALLS.add(sdk + " " + name + " " + new TreeMap<>(params));
        }
    }

    private static Map<String, Object> map(Bundle bundle) {
        Map<String, Object> out = new TreeMap<>();
        // A null Bundle gives an empty map, which prints as {}.
        if (bundle != null) for (String key : bundle.keySet()) out.put(key, bundle.get(key));
        return out;
    }

    @Implements(FirebaseAnalytics.class)
    public static class ShadowFirebaseAnalytics {
        @Implementation
        protected void logEvent(String name, Bundle params) {
            record("firebase", name, map(params));
        }
    }

    @Implements(AppEventsLogger.class)
    public static class ShadowAppEventsLogger {
        @Implementation
        protected void logEvent(String name, Bundle params) {
            record("facebook", name, map(params));
        }
    }

    @Implements(MyTracker.class)
    public static class ShadowMyTracker {
        /**
         * MyTracker's entry point is static, so the shadow method that replaces it is static too.
         */
        @Implementation
        protected static void trackEvent(String name, Map<String, String> params) {
            record("mytracker", name, params);
        }
    }
}
