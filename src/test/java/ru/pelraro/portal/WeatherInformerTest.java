/*
 * Robolectric tests of the new tab page's weather card against the local test server. Each test
 * reads the weather JSON from the server through serverWeather, then waits for the card to show
 * those fields, so the test fixes no expected values of its own. weatherCard finds the card after
 * a fresh layout, and settle and requests let the last test count slot calls across a stop and a
 * return.
 */
package ru.pelraro.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import ru.pelraro.portal.ui.activity.NewTabPageActivity;

/**
 * The weather card (the carousel's first informer) shows the current weather that the server's
 * weather slot (adi/223382) gives; after a server error it shows the retry card, and retry brings the
 * weather once the server answers again.
 */
public class WeatherInformerTest extends NewTabPageTestBase {

    @Test
    public void weatherCardShowsTheServersCurrentWeather() throws Exception {
        JsonObject weather = serverWeather();
        NewTabPageActivity activity = launch().get();
        waitForText(() -> weatherCard(activity), weather.get("degree").getAsString() + "\u02da");
        waitForText(() -> weatherCard(activity), weather.get("city").getAsString());
        waitForText(() -> weatherCard(activity), weather.get("humidity").getAsString() + "%");
        waitForText(() -> weatherCard(activity), weather.get("wind_speed").getAsString() + " "
                + activity.getString(R.string.wind_speed_measure_units));
        waitForText(() -> weatherCard(activity), weather.get("pressure").getAsString() + " "
                + activity.getString(R.string.pressure_measure_units));
        // This holds only because serverWeather cleared the log after its own fetch, so this
        // request came from the activity.
        assertTrue(server.requests().contains("GET /adi/223382"));
    }

    @Test
    public void retryAfterAServerErrorBringsTheWeather() throws Exception {
        JsonObject weather = serverWeather();
        // A one-element array lets the lambda hand the found view out, since a lambda may only
        // capture effectively final locals.
        View[] retry = new View[1];
        NewTabPageActivity activity = launchWithServerDown(down -> waitUntil("the retry card", () -> {
            View card = weatherCard(down);
            // The card is null until the carousel lays out a child, and the retry view is null
            // while the card shows weather; either case keeps the wait polling.
            retry[0] = card == null ? null : card.findViewById(R.id.widget_error_retry);
            return retry[0] != null && retry[0].isShown();
        }));
        retry[0].performClick();
        waitForText(() -> weatherCard(activity), weather.get("degree").getAsString() + "\u02da");
    }

    /** A start asks the server once for the weather and the horoscope, a stop for neither, a return again. */
    @Test
    public void eachStartLoadsTheInformersOnceAndAStopNone() throws Exception {
        JsonObject weather = serverWeather();
        ActivityController<NewTabPageActivity> controller = launch();
        waitForText(() -> weatherCard(controller.get()), weather.get("degree").getAsString() + "\u02da");
        settle();
        // A count of 1 means the first start asked each slot once.
        assertEquals(1, requests("GET /adi/223382"));
        assertEquals(1, requests("GET /adi/100201"));
        controller.pause().stop();
        settle();
        assertEquals(1, requests("GET /adi/223382"));
        assertEquals(1, requests("GET /adi/100201"));
        controller.start().resume();
        settle();
        // Counts are cumulative, so 2 means the return made exactly one new request per slot.
        assertEquals(2, requests("GET /adi/223382"));
        assertEquals(2, requests("GET /adi/100201"));
    }

    /**
     * Ten rounds of a wait whose condition holds at once, each followed by a 100 ms sleep, take
     * about a second in all, so background requests arrive before they are counted.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            waitUntil("the looper", () -> true);
            Thread.sleep(100);
        }
    }

    private static long requests(String prefix) {
        return server.requests().stream().filter(r -> r.startsWith(prefix)).count();
    }

    /** The card the carousel shows first, the weather informer's (the window laid out first). */
    private static View weatherCard(NewTabPageActivity activity) {
        layout(activity.getWindow().getDecorView());
        RecyclerView carousel = activity.findViewById(R.id.informers_recycler_view);
        if (carousel == null) return null;
        View card = null;
        for (int i = 0; i < carousel.getChildCount(); i++) {
            View child = carousel.getChildAt(i);
            // Of the children whose right edge is above 0, the leftmost wins: children at left
            // -300 (right -10), 20 and 340 give the one at 20.
            if (child.getRight() > 0 && (card == null || child.getLeft() < card.getLeft())) card = child;
        }
        return card;
    }

    private static JsonObject serverWeather() throws Exception {
        try (InputStreamReader in = new InputStreamReader(
                new URL("http://127.0.0.1:" + server.port() + "/adi/223382").openStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        } finally {
            // This runs even if parsing throws, so this fetch never shows in the counts asserted
            // later.
            server.clearRequests();
        }
    }
}
