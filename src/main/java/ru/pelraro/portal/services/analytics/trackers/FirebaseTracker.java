/*
 * Sends each analytics event to Firebase Analytics. The parameters are converted into a fresh
 * Bundle by the inherited toBundle helper, then logEvent is called with the event name exactly as
 * the caller set it.
 */
package ru.pelraro.portal.services.analytics.trackers;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import ru.pelraro.portal.services.analytics.Event;

public final class FirebaseTracker extends AnalyticsTracker {
    private final FirebaseAnalytics firebaseAnalytics;

    /**
     * Прокидывает событие к Firebase Analytics
     * @param firebaseAnalytics Firebase Analytics
     * @see FirebaseAnalytics
     */
    public FirebaseTracker(FirebaseAnalytics firebaseAnalytics) {
        super();
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public void track(Event event) {
        Bundle bundle = toBundle(event.getParams());
        this.firebaseAnalytics.logEvent(event.getName(), bundle);
    }
}
