package ru.pelraro.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ru.pelraro.portal.repository.PrefsStorage;
import ru.pelraro.portal.ui.activity.NewTabPageActivity;

/**
 * Jobs 26 and 25: with the location permission granted, the location refresh at the app's start keeps
 * the device's fix of a few seconds and looks its city up; the main screen then offers that city on
 * the plate under the informers. Yes makes it the chosen city; No hides the plate, also on the next start.
 */
public class CitySuggestTest extends NewTabPageTestBase {

    @Before
    public void deviceFixNearSaintPetersburg() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(59.95);
        fix.setLongitude(30.32);
        fix.setTime(System.currentTimeMillis() - 20_000);
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos() - 20_000_000_000L);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
    }

    @Test
    public void freshFixIsStoredAndItsCityLookedUp() throws Exception {
        launch();
        Uri lookup = JobSupport.awaitRequest(server, "GET /news/v2/getMyCity", 0);
        assertEquals(59.95, Double.parseDouble(lookup.getQueryParameter("lat")), 0.001);
        PrefsStorage prefs = JobSupport.get(PrefsStorage.class);
        assertEquals(59.95f, prefs.observeFloat("location_latitude", 0f).blockingGet(), 0.001f);
        assertEquals(30.32f, prefs.observeFloat("location_longitude", 0f).blockingGet(), 0.001f);
    }

    @Test
    public void yesChoosesTheOfferedCity() {
        answerPlate(launch().get(), R.id.city_suggest_positive_button);

        NewTabPageActivity next = launch().get();
        waitForText(() -> findView(next, R.id.informers_recycler_view), "Saint Petersburg");
        openSettings(next);
        waitForText(() -> next.findViewById(R.id.settings_city_select), "Saint Petersburg");
    }

    @Test
    public void noHidesThePlateAlsoOnTheNextStart() {
        answerPlate(launch().get(), R.id.city_suggest_negative_button);

        NewTabPageActivity next = launch().get();
        waitForText(() -> next.getWindow().getDecorView(), next.getString(R.string.tiles_title_answers));
        long settled = System.currentTimeMillis() + 1000;
        waitUntil("the start settled", () -> System.currentTimeMillis() > settled);
        assertFalse(findView(next, R.id.informers_city_suggest).isShown());
    }

    /** Waits until the plate under the informers offers Saint Petersburg, taps its button and waits until it hides. */
    private static void answerPlate(NewTabPageActivity activity, int button) {
        waitForText(() -> findView(activity, R.id.informers_city_suggest), "Saint Petersburg");
        findView(activity, R.id.informers_city_suggest).findViewById(button).performClick();
        waitUntil("the plate hidden", () -> !findView(activity, R.id.informers_city_suggest).isShown());
    }
}
