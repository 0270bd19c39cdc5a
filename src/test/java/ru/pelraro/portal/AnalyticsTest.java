/*
 * Runs under Robolectric with the three tracker SDK packages instrumented and replaced by
 * TrackerShadows, so their calls are recorded instead of sent. The test builds a receiver-success
 * event from ClientEvents, logs it through EventLogger (both taken from JobSupport), and then
 * reads back everything recorded under the event's name.
 */
package ru.pelraro.portal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.pelraro.portal.services.analytics.Event;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics2.ClientEvents;

/** An event the app logs through its EventLogger reaches each of the four trackers, name and params. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TrackerShadows.ShadowFirebaseAnalytics.class, TrackerShadows.ShadowAppEventsLogger.class,
        TrackerShadows.ShadowMyTracker.class}, instrumentedPackages = {"com.google.firebase.analytics", "com.facebook.appevents", "com.my.tracker"})
public class AnalyticsTest {
    @Test
    public void eventLoggedThroughEventLoggerReachesEveryTracker() {
        Event event = JobSupport.get(ClientEvents.class).receiverSuccess(true);
        JobSupport.get(EventLogger.class).log(event);
        String name = event.getName();
        // The four entries must come back in exactly this order (facebook, firebase, log,
        // mytracker), each with the single parameter rfrPresent=true. The log entry has its own
        // shape: a bracketed tag before the name and a bar before the params.
        assertEquals("[facebook " + name + " {rfrPresent=true}, firebase " + name + " {rfrPresent=true}, "
                + "log [Analytics event]" + name + " | {rfrPresent=true}, mytracker " + name + " {rfrPresent=true}]",
                TrackerShadows.received(name).toString());
    }
}
