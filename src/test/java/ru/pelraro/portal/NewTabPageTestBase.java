package ru.pelraro.portal;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import ru.pelraro.portal.server.PortalServer;
import ru.pelraro.portal.ui.activity.NewTabPageActivity;
import ru.pelraro.portal.ui.settings.SettingsFragment;
import ru.pelraro.portal.ui.web.WebViewFragment;

/**
 * What the new-tab page tests share besides the replacement server (ServerTestBase): the start from
 * the launcher intent, and bounded waits for the work of the Rx, Glide and OkHttp threads, whose
 * results come back through the main looper.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class NewTabPageTestBase extends ServerTestBase {
    /** Starts the app as the launcher does and waits until the main screen is in fragment_container. */
    protected static ActivityController<NewTabPageActivity> launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("ru.pelraro.portal");
        launcher.setComponent(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launcher, 0).activityInfo.getComponentName());
        ActivityController<NewTabPageActivity> controller =
                Robolectric.buildActivity(NewTabPageActivity.class, launcher).setup();
        NewTabPageActivity activity = controller.get();
        waitUntil("the main screen", () -> shown(activity) != null && shown(activity).getView() != null);
        return controller;
    }

    /** Starts the app with the server down, waits there with whileDown, then brings the server back. */
    protected static NewTabPageActivity launchWithServerDown(java.util.function.Consumer<NewTabPageActivity> whileDown) throws Exception {
        server.stop();
        try {
            NewTabPageActivity activity = launch().get();
            whileDown.accept(activity);
            return activity;
        } finally {
            server = PortalServer.start(8089);
        }
    }

    /** Installs an app whose activity main the launcher lists. */
    protected static void installApp(Context context, ComponentName main) {
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(main, launcher);
    }

    /** Opens the menu sheet from the bottom bar and returns it once it shows. */
    protected static Dialog openMenu(NewTabPageActivity activity) {
        View menuButton = activity.findViewById(R.id.main_bottom_bar_menu_button);
        waitUntil("the bottom bar", menuButton::isShown);
        menuButton.performClick();
        waitUntil("the menu sheet", () -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Opens the menu sheet and taps the row labelled label. */
    protected static void pickMenuRow(NewTabPageActivity activity, String label) {
        View sheetRoot = openMenu(activity).getWindow().getDecorView();
        RecyclerView rows = sheetRoot.findViewById(R.id.ntp_menu_recycler_view);
        rows.findContainingItemView(waitForText(() -> sheetRoot, label)).performClick();
    }

    /** Opens Settings from the menu and waits until its screen shows. */
    protected static void openSettings(NewTabPageActivity activity) {
        pickMenuRow(activity, activity.getString(R.string.main_menu_settings));
        waitUntil("the settings screen", () -> shown(activity) instanceof SettingsFragment && shown(activity).getView() != null);
    }

    /** Waits until the in-app browser shows and has loaded a page, and returns that page's URL. */
    protected static String loadedInBrowser(NewTabPageActivity activity) {
        waitUntil("the browser", () -> shown(activity) instanceof WebViewFragment && shown(activity).getView() != null);
        WebView web = findView(shown(activity).getView(), WebView.class);
        waitUntil("the page load", () -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }

    /** The fragment in fragment_container. */
    protected static Fragment shown(NewTabPageActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Runs the main looper (and its clock, for animations and delays) until condition holds, at most 15 s. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Measures and lays out root at phone size, so lists bind their rows. */
    protected static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The first shown TextView under root whose text is text, or null. */
    protected static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits until text is shown under the view that rootOf gives (its window laid out each time) and returns its view. */
    protected static TextView waitForText(java.util.function.Supplier<View> rootOf, String text) {
        TextView[] found = new TextView[1];
        waitUntil("\"" + text + "\"", () -> {
            View root = rootOf.get();
            if (root == null) return false;
            layout(root.getRootView());
            found[0] = findText(root, text);
            return found[0] != null;
        });
        return found[0];
    }

    /** The view with this id in the activity's window, laid out first, or null. */
    protected static View findView(android.app.Activity activity, int id) {
        layout(activity.getWindow().getDecorView());
        return activity.findViewById(id);
    }

    /** The first view of this type in the activity's window, laid out first (list rows come with layout), or null. */
    protected static <T extends View> T findView(android.app.Activity activity, Class<T> type) {
        layout(activity.getWindow().getDecorView());
        return findView(activity.getWindow().getDecorView(), type);
    }

    /** The first view of this type under root (root included), or null. */
    protected static <T extends View> T findView(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = findView(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first page of the feed stream as the server gives it to a new session. */
    protected static JsonArray firstPage() throws Exception {
        try (InputStreamReader in = new InputStreamReader(new URL("http://127.0.0.1:" + server.port()
                + "/reco/?stream_id=portal_feed&n=10").openStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject().getAsJsonArray("items");
        } finally {
            server.clearRequests();
        }
    }

    /** The title of the feed's first item. */
    protected static String firstFeedTitle() throws Exception {
        return firstPage().get(0).getAsJsonObject().getAsJsonObject("data").get("title").getAsString();
    }
}
