// Stand-in for the MyTracker analytics SDK (not served): the members this app calls; it records and sends nothing.
package com.my.tracker;

import android.content.Context;

import java.util.Map;

public final class MyTracker {
    private static final MyTrackerConfig config = new MyTrackerConfig();
    private static final MyTrackerParams params = new MyTrackerParams();

    private MyTracker() {
    }

    public static MyTrackerConfig getTrackerConfig() {
        return config;
    }

    public static MyTrackerParams getTrackerParams() {
        return params;
    }

    public static void initTracker(String key, Context context) {
    }

    public static void trackEvent(String name, Map<String, String> eventParams) {
    }

    public static void trackLoginEvent(String userId) {
    }
}
