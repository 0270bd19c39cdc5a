/*
 * Checks what the application's start leaves behind, against the replacement server from
 * ServerTestBase and the three tracker shadows named in the Config. The test polls
 * AppLaunchCounter until it reads one and checks the stored start time. It then takes the first
 * config request the server saw. Last, it sends one probe event through CompositeEventLogger and
 * compares what every tracker and the log received.
 */
package ru.pelraro.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.Map;

import ru.pelraro.portal.data.launch.AppLaunchCounter;
import ru.pelraro.portal.repository.CounterRepository;
import ru.pelraro.portal.services.analytics.CompositeEventLogger;
import ru.pelraro.portal.services.analytics.Event;

/** What PortalApplication.onCreate leaves behind once the process has started. */
@Config(shadows = {TrackerShadows.ShadowFirebaseAnalytics.class, TrackerShadows.ShadowAppEventsLogger.class,
        TrackerShadows.ShadowMyTracker.class}, instrumentedPackages = {"com.google.firebase.analytics", "com.facebook.appevents", "com.my.tracker"})
public class StartupBootstrapTest extends ServerTestBase {
    @Test
    public void startCountsTheLaunchRefreshesTheConfigAndJoinsTheTrackers() throws Exception {
        // The lower bound lies a minute back, so a start recorded just before this method began
        // still passes; the upper bound is the moment of the check.
        long before = System.currentTimeMillis() - 60_000;
        AppLaunchCounter counter = JobSupport.get(AppLaunchCounter.class);
        // The lambda yields null, not false, while the count is not yet one.
        JobSupport.await("launch count 1", () -> counter.launchCount().blockingGet() == 1 ? true : null);
        long started = JobSupport.get(CounterRepository.class).getAppStartTime().blockingGet();
        assertTrue("start time " + started, started > before && started <= System.currentTimeMillis());

        // the config refresh runs after the count went up, and says so
        Uri config = JobSupport.awaitRequest(server, "GET /api/v1/omicron/get?", 0);
        // The count checked above is one, so the refresh that follows it reports total_sessions as
        // "1".
        assertEquals("1", config.getQueryParameter("total_sessions"));
        assertEquals("ru.pelraro.portal", config.getQueryParameter("app_id"));

        // an event given to the composite reaches Firebase, Facebook, MyTracker and the log
        String name = "BootstrapProbe";
        Map<String, String> params = Collections.singletonMap("k", "v");
        JobSupport.get(CompositeEventLogger.class).log(new Event() {
            public String getName() { return name; }
            public Map<String, String> getParams() { return params; }
        });
        // TrackerShadows.received sorts its entries, so this order is alphabetical by tracker, not
        // the order in which the composite called them; the log entry carries the AnalyticsLogger
        // message as written.
        assertEquals("[facebook BootstrapProbe {k=v}, firebase BootstrapProbe {k=v}, "
                + "log [Analytics event]BootstrapProbe | {k=v}, mytracker BootstrapProbe {k=v}]", TrackerShadows.received(name).toString());
    }
}
