/*
 * Two tests drive the news block against the local server without fixed titles. serverNews finds
 * the app's own news request in the server's request log and fetches the same path again, so the
 * expected list is whatever the server serves at that moment. title reads one entry's title from
 * that list, and the tests wait for each title to appear before they check row order, the click or
 * the retry.
 */
package ru.pelraro.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import ru.pelraro.portal.ui.activity.NewTabPageActivity;
import ru.pelraro.portal.ui.main.feed.widgets.LoadWithPlaceholderView;
import ru.pelraro.portal.ui.main.news.NewsView;

/**
 * The news block shows the server's top news (adi/{news slot}?limit=) in the server's order,
 * and a tap on one opens the article in the in-app browser. After a server error the block shows its
 * placeholder, whose button loads the news again.
 */
public class NewsBlockTest extends NewTabPageTestBase {

    @Test
    public void newsBlockShowsTheServersTopNewsAndOpensOne() throws Exception {
        NewTabPageActivity activity = launch().get();
        JsonArray news = serverNews();
        // At least two entries are needed, because order is compared between neighbours and the
        // second row is the one clicked.
        assertTrue(news.size() > 1);

        TextView[] rows = new TextView[news.size()];
        for (int i = 0; i < news.size(); i++) {
            rows[i] = waitForText(() -> findView(activity, NewsView.class), title(news, i));
        }
        // Order is checked by geometry, not by child index: rows at 0–100 and 100–200 pass, and
        // overlapping or reversed rows fail.
        for (int i = 1; i < rows.length; i++) assertTrue("server order", rows[i - 1].getBottom() <= rows[i].getTop());

        // Clicking the second row rather than the first means a handler that always opens the
        // first article would fail.
        rows[1].performClick();
        assertEquals(news.get(1).getAsJsonObject().get("url").getAsString(), loadedInBrowser(activity));
    }

    @Test
    public void retryAfterAServerErrorBringsTheNews() throws Exception {
        NewTabPageActivity activity = launchWithServerDown(down ->
                waitForText(() -> findView(down, NewsView.class), down.getString(R.string.ntp_news_no_network_error_message)));
        // The button is looked up inside the placeholder within the news block, so no other button
        // on the screen is clicked.
        LoadWithPlaceholderView placeholder = findView(findView(activity, NewsView.class), LoadWithPlaceholderView.class);
        findView(placeholder, Button.class).performClick();
        waitForText(() -> findView(activity, NewsView.class), title(serverNews(), 0));
    }

    /** The server's answer to the app's news request (waited for). */
    private static JsonArray serverNews() throws Exception {
        String[] request = new String[1];
        // The one-element array lets the lambda keep the match, and the condition both stores and
        // tests it.
        waitUntil("the news request", () -> (request[0] = server.requests().stream()
                .filter(r -> r.startsWith("GET /adi/") && r.contains("limit=")).findFirst().orElse(null)) != null);
        // Dropping "GET " turns "GET /adi/5?limit=3" into "/adi/5?limit=3", which is appended to
        // the server's address.
        try (InputStreamReader in = new InputStreamReader(new URL("http://127.0.0.1:" + server.port()
                + request[0].substring("GET ".length())).openStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonArray();
        }
    }

    private static String title(JsonArray news, int i) {
        return news.get(i).getAsJsonObject().get("title").getAsString();
    }
}
