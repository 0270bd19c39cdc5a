package ru.pelraro.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import ru.pelraro.portal.data.launch.AppLaunchCounter;
import ru.pelraro.portal.data.misc.AppRateRepository;
import ru.pelraro.portal.data.omicron.OmicronRepository;
import ru.pelraro.portal.server.PortalServer;
import ru.pelraro.portal.ui.activity.NewTabPageActivity;

/**
 * A new user, the store app installed, and a server whose remote config names the third
 * start for the "cool" prompt and the fourth for the simple one. The prompt is not shown on the
 * second start, shows on the third with emoji; Yes opens the store page, the answer is kept, and
 * the fourth start asks no more.
 */
public class RateAppTest extends NewTabPageTestBase {
    private static final String TAG = "app-rate-dialog";

    /** The server with its own data, but for the app-rate launches of omicron.json (hides the base class's start). */
    @BeforeClass
    public static void startServer() throws Exception {
        Path data = Files.createTempDirectory("rate-app-data");
        try (DirectoryStream<Path> files = Files.newDirectoryStream(Paths.get(PortalServer.DEFAULT_DATA_DIR))) {
            for (Path file : files) Files.copy(file, data.resolve(file.getFileName()));
        }
        Path omicron = data.resolve("omicron.json");
        JsonObject json = new JsonParser().parse(new String(Files.readAllBytes(omicron), StandardCharsets.UTF_8)).getAsJsonObject();
        json.getAsJsonObject("config").addProperty("app_rate_cool_after", 3);
        json.getAsJsonObject("config").addProperty("app_rate_usual_after", 4);
        Files.write(omicron, json.toString().getBytes(StandardCharsets.UTF_8));
        server = PortalServer.start(8089, data);
    }

    @Test
    public void promptShowsOnTheNamedStartOnlyAndNotAgainAfterAnAnswer() throws Exception {
        FeedbackAboutTest.installStore(RuntimeEnvironment.getApplication());
        awaitStart(1); // the first start is the test application's own
        leave(launch());
        ActivityController<NewTabPageActivity> second = start(2);
        settle();
        assertNull("no prompt on the second start", second.get().getSupportFragmentManager().findFragmentByTag(TAG));
        leave(second);

        ActivityController<NewTabPageActivity> third = start(3);
        NewTabPageActivity activity = third.get();
        waitUntil("the prompt", () -> dialog(activity) != null && dialog(activity).isShowing());
        AlertDialog prompt = dialog(activity);
        // The served config's hex codes 1F60D and 1F615 become the answers' emoji.
        waitUntil("the emoji answers", () -> "\uD83D\uDE0D Yes!".equals(prompt.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString()));
        assertEquals("\uD83D\uDE15 Not really", prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the store page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(activity.getString(R.string.market_app_link, activity.getPackageName()), store.getDataString());
        AppRateRepository answers = JobSupport.get(AppRateRepository.class);
        JobSupport.await("the answer kept", () -> answers.hasUserInteracted().blockingGet() ? true : null);
        leave(third);

        ActivityController<NewTabPageActivity> fourth = start(4);
        settle();
        assertNull("no prompt after an answer", fourth.get().getSupportFragmentManager().findFragmentByTag(TAG));
    }

    /** The next start of the app: what PortalApplication does at a process start (count it, refresh the config), then the screen. */
    private static ActivityController<NewTabPageActivity> start(int count) throws Exception {
        JobSupport.await(JobSupport.get(AppLaunchCounter.class).incrementLaunchCount()
                .andThen(JobSupport.get(OmicronRepository.class).refreshOmicron()).test()).assertComplete();
        awaitStart(count);
        return launch();
    }

    private static void awaitStart(int count) throws Exception {
        AppLaunchCounter counter = JobSupport.get(AppLaunchCounter.class);
        JobSupport.await("launch " + count, () -> counter.launchCount().blockingGet() == count ? true : null);
        OmicronRepository config = JobSupport.get(OmicronRepository.class);
        JobSupport.await("the served config", () -> config.observeConfig().blockingFirst().getAppRateCoolAfter() == 3 ? true : null);
    }

    private static void leave(ActivityController<NewTabPageActivity> controller) {
        controller.pause().stop().destroy();
    }

    /** Gives the screen's app-rate check time to answer. */
    private static void settle() {
        long end = System.currentTimeMillis() + 2000;
        waitUntil("a while", () -> System.currentTimeMillis() > end);
    }

    private static AlertDialog dialog(NewTabPageActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        return fragment == null ? null : (AlertDialog) ((DialogFragment) fragment).getDialog();
    }
}
