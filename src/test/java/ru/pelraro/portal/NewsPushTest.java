/*
 * The tests feed the real PushMessagingService with messages built by push, all carrying the same
 * article id. The service's job runs in WorkManager's unique queue "news_push_work_id", and
 * workDone is polled until one job has finished before notifications and server requests are
 * checked. validatedNetwork runs before each test so that queued work can run under Robolectric.
 * The launch tests skip the notification and get the tap intent straight from
 * NewsPendingIntentFactory. The request log is cleared before each checked action, so assertions
 * on getNewsById see only that action's requests.
 */
package ru.pelraro.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.List;

import ru.pelraro.portal.services.push.PushMessagingService;
import ru.pelraro.portal.ui.activity.NewTabPageActivity;
import ru.pelraro.portal.ui.activity.NewsPendingIntentFactory;
import ru.pelraro.portal.ui.main.news.NewsView;

/**
 * An FCM data message from the news sender (mobs) becomes a notification of the pushed
 * article (loaded by id from the news server) on the news channel, whose tap brings the open app's
 * main screen back (ACTION_SHOW_NEWS) with the pushed article in its news block and logs a push-open
 * event; a message of another sender posts nothing, and with the news app installed the push is skipped.
 * Launched from a news push, the main screen merges the pushed article
 * (news/v2/getNewsById) into the news block, highlights it and scrolls to it.
 */
public class NewsPushTest extends NewTabPageTestBase {
    /** An article of the server's news file that is not among the top news. */
    private static final String ID = "1001";

    @Test
    public void newsPushPostsANotificationThatOpensTheArticle() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ActivityController<NewTabPageActivity> open = launch();
        // Cleared after the launch, so the main screen's own start requests do not mix with the
        // push's article request.
        server.clearRequests();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        PushMessagingService service = Robolectric.buildService(PushMessagingService.class).create().get();

        // The other sender's message goes first; since exactly one notification is expected
        // afterwards, it must post nothing.
        service.onMessageReceived(push("other", "Not news"));
        service.onMessageReceived(push("mobs", "Pushed <b>story</b>"));
        // Exactly one job in the unique queue, and it has finished; while it still runs, workDone
        // answers false and the wait retries.
        waitUntil("the news push work", () -> workDone(1));
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertTrue(server.requests().contains("GET /news/v2/getNewsById?id=" + ID));
        assertEquals(app.getString(R.string.notification_channel_id), notification.getChannelId());
        // The title is the news title string, then ": ", then the push's rubric_title "Science".
        assertEquals(app.getString(R.string.notification_news_title) + ": Science",
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The markup in message_text is dropped from the text: "Pushed <b>story</b>" shows as
        // "Pushed story".
        assertEquals("Pushed story", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Portal News", notification.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());

        // The shadow hands back the Intent stored in the PendingIntent, so the tap can be replayed
        // without the system.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("ru.pelraro.portal.ACTION_SHOW_NEWS", tap.getAction());
        // newIntent delivers the tap to the activity that is already open, as a tap does while the
        // app runs.
        open.newIntent(tap);
        waitUntil("the push-open event", () -> !TrackerShadows.received("Push_Action").isEmpty());
        // This title belongs to article 1001, which is not among the top news, so its appearance
        // in the block shows the merge.
        waitForText(() -> findView(open.get(), NewsView.class), "City parks open their winter skating rinks");
    }

    @Test
    public void newsPushIsSkippedWhenTheNewsAppIsInstalled() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo newsApp = new PackageInfo();
        newsApp.packageName = app.getString(R.string.news_app_package);
        // Installing a package under the name from news_app_package is what the service sees as
        // the news app being present.
        shadowOf(app.getPackageManager()).installPackage(newsApp);
        server.clearRequests();

        Robolectric.buildService(PushMessagingService.class).create().get().onMessageReceived(push("mobs", "Pushed story"));
        // The job still has to finish; the skip is then shown by no notification and no article
        // request.
        waitUntil("the news push work", () -> workDone(1));
        assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
        assertFalse(server.requests().stream().anyMatch(r -> r.startsWith("GET /news/v2/getNewsById")));
    }

    @Test
    public void pushLaunchMergesHighlightsAndScrollsToThePushedArticle() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        server.clearRequests();
        // The factory takes the id as a long plus an article URL, and the saved intent becomes the
        // activity's launch intent.
        Intent tap = shadowOf(new NewsPendingIntentFactory(app).createPendingIntent(Long.parseLong(ID), "http://127.0.0.1:8089/news/" + ID)).getSavedIntent();
        // setup brings the activity up to resumed and visible, as a cold start from the tap would.
        NewTabPageActivity activity = Robolectric.buildActivity(NewTabPageActivity.class, tap).setup().get();

        View pushed = waitForText(() -> findView(activity, NewsView.class), "City parks open their winter skating rinks");
        assertTrue(server.requests().contains("GET /news/v2/getNewsById?id=" + ID));
        NewsView block = findView(activity, NewsView.class);
        // The text sits two levels below its row, so its grandparent is the row that holds the
        // highlight view.
        View row = (View) pushed.getParent().getParent();
        assertEquals(View.VISIBLE, row.findViewById(R.id.push_news_highlight).getVisibility());
        // The pushed row ends above a top-news row's top, so it was merged in ahead of the
        // server's list.
        assertTrue("pushed first", row.getBottom() <= waitForText(() -> block, "Scientists present a quieter tram").getTop());
        RecyclerView list = (RecyclerView) findView(activity, R.id.feed_list_view);
        waitUntil("the scroll to the news", () -> {
            // Layout is forced on each poll so the RecyclerView's positions catch up with the
            // scroll before they are read.
            layout(activity.getWindow().getDecorView());
            // A first visible position above 0 means the list has moved past its first item toward
            // the news.
            return ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0;
        });
    }

    @Test
    public void aPushForAMissingArticleIsTakenOnceAndTheNextStartShowsTheTopNews() {
        Context app = RuntimeEnvironment.getApplication();
        // Id 404 names an article the server does not have.
        Intent tap = shadowOf(new NewsPendingIntentFactory(app).createPendingIntent(404L, "http://127.0.0.1:8089/news/404")).getSavedIntent();
        Robolectric.buildActivity(NewTabPageActivity.class, tap).setup();
        // The log is cleared only after the request is seen, so the second start's requests are
        // all that remain.
        waitUntil("the pushed article asked for", () -> server.requests().contains("GET /news/v2/getNewsById?id=404"));
        server.clearRequests();

        NewTabPageActivity activity = launch().get();
        waitForText(() -> findView(activity, NewsView.class), "Scientists present a quieter tram");
        // No article request on the second start shows that the push intent was acted on once.
        assertFalse(server.requests().stream().anyMatch(r -> r.startsWith("GET /news/v2/getNewsById")));
    }

    /** A device online on a validated network, as the job's network constraint asks (Robolectric's is not validated). */
    @Before
    public void validatedNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The fresh capabilities replace those of the active network, with both INTERNET and
        // VALIDATED set.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    private static RemoteMessage push(String sender, String text) {
        // Every message carries ID, "Science" as its rubric and empty icon and url; only sender
        // and text differ.
        return new RemoteMessage.Builder("portal@fcm.googleapis.com")
                .addData("sender", sender).addData("id", ID).addData("icon", "")
                .addData("message_text", text).addData("rubric_title", "Science")
                .addData("date", "1700021600").addData("url", "").build();
    }

    /** Whether WorkManager has finished n jobs of the news push queue. */
    private static boolean workDone(int n) {
        try {
            // get() blocks on the future until WorkManager reports the queue's work infos.
            List<WorkInfo> work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
                    .getWorkInfosForUniqueWork("news_push_work_id").get();
            return work.size() == n && work.stream().allMatch(w -> w.getState().isFinished());
        } catch (Exception e) {
            // Checked exceptions become an AssertionError, so the lambda in waitUntil needs no
            // throws and a failure shows as a test failure.
            throw new AssertionError(e);
        }
    }
}
