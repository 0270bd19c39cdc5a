package ru.pelraro.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import ru.pelraro.portal.ui.activity.NewTabPageActivity;
import ru.pelraro.portal.ui.main.MainFragment;
import ru.pelraro.portal.ui.main.tiles.TilesView;
import ru.pelraro.portal.ui.web.WebViewFragment;

/**
 * A link the app opens (here a tile's) shows in the browser screen with its title, progress,
 * refresh/stop and bottom bar; errors show the error page; other schemes and store links go to other
 * apps; share opens the chooser; Back walks the page history first. The star saves the page
 * with its image and web archive to the favourites database, and a second tap removes it.
 *
 * Robolectric's WebView loads nothing: the tests play a page load through the clients the screen
 * installs. {@link PageWebView} adds what a device's WebView does besides: a "javascript:" URL runs
 * in the page instead of becoming the page's URL, the title is the page's (not its URL), and saveWebArchive
 * writes the file it is given.
 */
@Config(shadows = BrowserTest.PageWebView.class)
public class BrowserTest extends NewTabPageTestBase {

    @Test
    public void pageShowsWithItsBarsErrorsAndLinksForOtherApps() {
        NewTabPageActivity activity = launch().get();
        String url = activity.getString(R.string.otvet_tile_url);
        WebView web = openTile(activity, activity.getString(R.string.tiles_title_answers), url);
        View screen = shown(activity).getView();
        ProgressBar progress = screen.findViewById(R.id.progress_bar);
        MenuItem refresh = ((Toolbar) screen.findViewById(R.id.webview_toolbar)).getMenu().findItem(R.id.action_refresh_stop_loading);

        start(web, url, true);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        idle();
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(40, progress.getProgress());
        assertEquals(activity.getString(R.string.web_view_stop_loading), refresh.getTitle().toString());
        finish(web, url, "Answers");
        assertEquals("Answers", ((Toolbar) screen.findViewById(R.id.webview_toolbar)).getTitle().toString());
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(activity.getString(R.string.web_view_refresh), refresh.getTitle().toString());
        assertTrue(activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, refresh));
        idle();
        assertEquals("refresh reloads the page", 1, shadowOf(web).getReloadInvocations());

        // A second page: back is possible, then hardware Back goes back in the page history.
        String second = url + "/questions/7";
        start(web, second, true);
        finish(web, second, "Question 7");
        assertTrue(screen.findViewById(R.id.web_bottom_bar_back_button).isEnabled());
        assertFalse(screen.findViewById(R.id.web_bottom_bar_forward_button).isEnabled());
        activity.onBackPressed();
        idle();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertTrue(shown(activity) instanceof WebViewFragment);
        start(web, url, false);
        finish(web, url, "Answers");
        assertTrue(screen.findViewById(R.id.web_bottom_bar_forward_button).isEnabled());

        // Share hands the page's address to the system chooser.
        screen.findViewById(R.id.web_bottom_bar_share_button).performClick();
        idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(url, send.getStringExtra(Intent.EXTRA_TEXT));

        // A mail link and a store link go to the apps that take them; a web link stays in the page.
        install(activity, "org.example.mail", "mailto", null);
        install(activity, activity.getString(R.string.play_market_app_package_id), "http", "127.0.0.1");
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(web, request("mailto:help@answers.example")));
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("mailto:help@answers.example"), mail.getData());
        assertTrue(mail.hasCategory(Intent.CATEGORY_BROWSABLE));
        String store = activity.getString(R.string.play_market_url) + "details?id=org.example.app";
        assertTrue(client.shouldOverrideUrlLoading(web, request(store)));
        assertEquals(Uri.parse(store), shadowOf(activity).getNextStartedActivity().getData());
        assertFalse(client.shouldOverrideUrlLoading(web, request(url + "/questions/8")));

        // A failed load of the page shows the error page in place of the page.
        client.onReceivedError(web, request(url), error(WebViewClient.ERROR_HOST_LOOKUP));
        idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.web_error).getVisibility());
        assertEquals(activity.getString(R.string.webview_connection_error_title),
                ((TextView) screen.findViewById(R.id.web_error_title)).getText().toString());
        assertEquals(activity.getString(R.string.webview_connection_error_text),
                ((TextView) screen.findViewById(R.id.web_error_text)).getText().toString());

        // At the first page Back leaves the browser for the main screen.
        activity.onBackPressed();
        waitUntil("the main screen", () -> shown(activity) instanceof MainFragment);
    }

    @Test
    public void starSavesThePageWithImageAndArchiveAndASecondTapRemovesIt() throws Exception {
        ActivityController<NewTabPageActivity> controller = launch();
        NewTabPageActivity activity = controller.get();
        String url = activity.getString(R.string.otvet_tile_url);
        WebView web = openTile(activity, activity.getString(R.string.tiles_title_answers), url);
        View screen = shown(activity).getView();
        start(web, url, true);
        finish(web, url, "Answers");

        long before = System.currentTimeMillis();
        View star = screen.findViewById(R.id.web_bottom_bar_favorite_button);
        star.performClick();
        waitForText(() -> activity.getWindow().getDecorView(), activity.getString(R.string.favorites_new_page_added_message));
        waitUntil("the page's image script", () -> shadowOf(web).getLastEvaluatedJavascript() != null);
        try (InputStream in = activity.getAssets().open("findIcons.js")) { // read as FileHelper does: lines joined
            assertEquals(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("\n", ""), shadowOf(web).getLastEvaluatedJavascript());
        }
        // What findIcons.js returns on the page: the page's icon on the server.
        String icon = "http://127.0.0.1:8089/static/img/answers.png";
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("{\"openGraphImage\":\"" + icon + "\"}");
        JobSupport.awaitRequest(server, "GET /static/img/answers.png", 0);
        waitUntil("the image and archive in the row", () -> {
            String[] row = favorite(activity);
            return row != null && !row[4].isEmpty() && !row[5].isEmpty();
        });
        // Leaving the app keeps the read position (Robolectric's page has no height: all read).
        controller.pause().stop();
        waitUntil("the read percent", () -> Float.parseFloat(favorite(activity)[3]) > 0);
        controller.start().resume();

        String[] row = favorite(activity);
        assertEquals("Answers", row[0]);
        assertEquals(url, row[1]);
        long time = Long.parseLong(row[2]);
        assertTrue(time >= before && time <= System.currentTimeMillis());
        assertEquals(100f, Float.parseFloat(row[3]), 0.01f);
        assertTrue("image " + row[4], new File(row[4]).length() > 0);
        assertTrue("archive " + row[5], new File(row[5]).length() > 0);

        star.performClick();
        waitUntil("the row to go", () -> favorite(activity) == null);
        waitUntil("its image and archive to go", () -> !new File(row[4]).exists() && !new File(row[5]).exists());
    }

    /** Taps the tile titled title and returns the browser's WebView once it loads url. */
    private static WebView openTile(NewTabPageActivity activity, String title, String url) {
        View text = waitForText(() -> findView(activity, TilesView.class), title);
        findView(activity, TilesView.class).findContainingItemView(text).findViewById(R.id.ntpTileItemCardView).performClick();
        waitUntil("the browser", () -> shown(activity) instanceof WebViewFragment && shown(activity).getView() != null);
        WebView web = findView(shown(activity).getView(), WebView.class);
        waitUntil("the page load", () -> url.equals(shadowOf(web).getLastLoadedUrl()));
        assertNotNull(shadowOf(web).getWebViewClient());
        return web;
    }

    /** A page starts loading, as the WebView reports it (newEntry: a new history entry). */
    private static void start(WebView web, String url, boolean newEntry) {
        if (newEntry) shadowOf(web).pushEntryToHistory(url);
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        idle();
    }

    /** The started page gets its title, shows and finishes. */
    private static void finish(WebView web, String url, String title) {
        ((PageWebView) Shadow.extract(web)).title = title;
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, title);
        shadowOf(web).getWebViewClient().onPageCommitVisible(web, url);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        idle();
    }

    private static void idle() {
        waitUntil("the main looper", () -> true);
    }

    /** The favourites row {title, url, datetime, readPercent, image, archive}, or null. */
    private static String[] favorite(NewTabPageActivity activity) {
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("tiles_db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT title, url, datetime, readPercent, image, archive FROM favorite", null)) {
            if (!c.moveToNext()) return null;
            String[] row = new String[6];
            for (int i = 0; i < 6; i++) row[i] = c.getString(i);
            assertFalse("one row", c.moveToNext());
            return row;
        }
    }

    /** Installs an app whose activity views URLs of scheme (and host). */
    private static void install(NewTabPageActivity activity, String pkg, String scheme, String host) {
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        installApp(activity, main);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addCategory(Intent.CATEGORY_BROWSABLE);
        view.addDataScheme(scheme);
        if (host != null) view.addDataAuthority(host, null);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(main, view);
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    private static WebResourceError error(int code) {
        return new WebResourceError() {
            public int getErrorCode() { return code; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        };
    }

    /** Robolectric's WebView, with what a device's WebView does besides (see the class comment). */
    @Implements(WebView.class)
    public static class PageWebView extends ShadowWebView {
        private String title;

        @Override
        @Implementation
        protected String getTitle() {
            return title != null ? title : super.getTitle();
        }

        @Override
        @Implementation
        protected void loadUrl(String url) {
            if (!url.startsWith("javascript:")) super.loadUrl(url);
        }

        @Implementation
        protected void saveWebArchive(String basename, boolean autoname, ValueCallback<String> callback) {
            try (FileOutputStream out = new FileOutputStream(basename)) {
                out.write(("<html><!-- archive of " + getUrl() + " --></html>").getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                basename = null;
            }
            String saved = basename;
            if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onReceiveValue(saved));
        }
    }
}
