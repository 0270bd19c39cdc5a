/*
 * Tests of the feed against the replacement server. Each test launches the activity and steps the
 * main looper through waitForText and waitUntil until the feed answers. The first and third tests
 * compare the screen and the server's request log with stream data read outside the app. The
 * second starts with the server stopped and checks that the footer's retry brings the feed.
 */
package ru.pelraro.portal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import ru.pelraro.portal.ui.activity.NewTabPageActivity;

/**
 * Below the news the feed shows the server's recommendation stream in its order, and the view
 * pixel of each recommendation that comes into sight is sent (and of none that did not).
 */
public class FeedTest extends NewTabPageTestBase {

    @Test
    public void feedShowsTheRecommendationsAndSendsTheirViewPixels() throws Exception {
        // firstPage fetches before the launch and clears the request log, so later request checks
        // see only the app's own requests.
        JsonArray stream = firstPage();
        // Served items keep their fields under "data". An empty page already fails here, at
        // get(0).
        JsonObject first = stream.get(0).getAsJsonObject().getAsJsonObject("data");
        JsonObject last = stream.get(stream.size() - 1).getAsJsonObject().getAsJsonObject("data");

        NewTabPageActivity activity = launch().get();
        waitForText(() -> activity.getWindow().getDecorView(), first.get("title").getAsString());
        waitForText(() -> activity.getWindow().getDecorView(), first.get("snippet").getAsString());
        // The app's own page request must name the portal_feed stream.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /reco/?") && r.contains("stream_id=portal_feed")));

        // The trailing "&" keeps one id from matching a longer id that starts with it: a pixel for
        // id 123 does not match id 12.
        String firstPixel = "GET /reco/pxt?ev=show&id=" + first.get("id").getAsString() + "&";
        waitUntil("the first item's view pixel", () -> server.requests().stream().anyMatch(r -> r.startsWith(firstPixel)));
        // The last item of the page is far below the window: no pixel of it went out.
        List<String> requests = server.requests();
        assertFalse(requests.stream().anyMatch(r -> r.startsWith("GET /reco/pxt?ev=show&id=" + last.get("id").getAsString() + "&")));
        // Nothing was tapped, so no click pixel may be in the log.
        assertFalse(requests.stream().anyMatch(r -> r.startsWith("GET /reco/pxt?ev=click")));
    }

    @Test
    public void retryOfTheErrorFooterBringsTheFeed() throws Exception {
        // The error text is awaited while the server is stopped. launchWithServerDown restarts the
        // server before it returns, so the retry below reaches a live server.
        NewTabPageActivity activity = launchWithServerDown(down ->
                waitForText(() -> findView(down, R.id.loading_with_placeholder), down.getString(R.string.error_no_feed_network)));
        // The first Button under the placeholder is taken as its retry button.
        findView(findView(activity, R.id.loading_with_placeholder), Button.class).performClick();
        waitForText(() -> activity.getWindow().getDecorView(), firstFeedTitle());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        JsonArray stream;
        // Reads the stub server's data file from the working directory, so the whole stream is
        // known and not just one served page. Items here carry title at top level, not under
        // "data".
        try (InputStreamReader in = new InputStreamReader(new java.io.FileInputStream("stubs/server/data/reco.json"), StandardCharsets.UTF_8)) {
            stream = new JsonParser().parse(in).getAsJsonObject().getAsJsonObject("streams").getAsJsonArray("portal_feed");
        }
        // Index 10 is the first item after a ten-item first page, the n=10 that firstPage also
        // asks for.
        String firstOfPageTwo = stream.get(10).getAsJsonObject().get("title").getAsString();
        NewTabPageActivity activity = launch().get();
        waitForText(() -> activity.getWindow().getDecorView(), stream.get(0).getAsJsonObject().get("title").getAsString());
        RecyclerView list = (RecyclerView) findView(activity, R.id.feed_list_view);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // The scroll is repeated each round because appended rows move the end. The layout binds
        // the new rows so findText can see them.
        waitUntil("the second page", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            layout(activity.getWindow().getDecorView());
            return findText(list, firstOfPageTwo) != null;
        });
        // At least one feed request must carry reco_session_id.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /reco/?") && r.contains("reco_session_id=")));
    }
}
