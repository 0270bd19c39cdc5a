/*
 * The tests open the search screen by clicking the main screen's search box; openedSearchBox then
 * waits until SearchFragment is the shown fragment and returns its own input field. Suggestions
 * are found by their text, and row maps that text to its list row, which is what gets clicked or
 * inspected. signOut runs before each test, so the request log starts empty, and index 0 in
 * awaitRequest means that test's first matching request. signIn then sets the cookies for the
 * tests that need a signed-in user. Results are checked through the URL the in-app browser loads.
 */
package ru.pelraro.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.speech.RecognitionService;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Arrays;
import java.util.List;

import ru.pelraro.portal.ui.activity.NewTabPageActivity;
import ru.pelraro.portal.ui.main.MainFragment;
import ru.pelraro.portal.ui.search.SearchFragment;
import ru.pelraro.portal.ui.search.suggestions.model.SuggestionTab;
import ru.pelraro.portal.vendor.GpProvider;

/**
 * The search box opens the search screen with the keyboard up; empty input shows the user's
 * history and what is searched now (adi/334473), typing brings the chosen vertical's suggestions
 * (completions, history, sites, simple ones with quick answers), and a picked item opens its search URL
 * (a site its own link) in the in-app browser. The x on a history item hides it at once and
 * deletes it on the server, which checks the session cookies and the CSRF token; when the server
 * refuses, the item comes back.
 */
public class SearchTest extends NewTabPageTestBase {
    @Before
    public void signOut() {
        // With an empty log, awaitRequest index 0 finds the current test's request and not an
        // earlier test's.
        server.clearRequests();
        // Removing every cookie leaves each test signed out unless it calls signIn.
        CookieManager.getInstance().removeAllCookies(null);
    }

    /** The session cookies the portal's sign-in leaves in the WebView's store for the auth host. */
    private static void signIn(String mrcu) {
        // Both cookies are set for the auth host from resources; the tests pass a different mrcu
        // to be accepted or refused.
        String auth = RuntimeEnvironment.getApplication().getString(R.string.mail_ru_auth_host);
        CookieManager.getInstance().setCookie(auth, "Mpop=mpop-alice-1");
        // The server knows "mrcu-alice-1"; "mrcu-stale" is the value it refuses.
        CookieManager.getInstance().setCookie(auth, "mrcu=" + mrcu);
    }

    @Test
    public void searchBoxShowsSuggestionsAndOpensTheResults() throws Exception {
        signIn("mrcu-alice-1");
        NewTabPageActivity activity = launch().get();
        findView(activity, R.id.search_box_text).performClick();
        EditText box = openedSearchBox(activity);
        // The keyboard must be up as soon as the search screen opens, before any typing.
        assertTrue("the keyboard for typing", keyboard(activity).isSoftInputVisible());

        // "first snow" comes from the now-searching list, which shows while the box is empty.
        waitForText(() -> shown(activity).getView(), "first snow"); // now searching
        // "weather moscow" counts as history only if its row has the delete button.
        assertTrue(isHistory(waitForText(() -> shown(activity).getView(), "weather moscow")));
        // The now-searching request must ask for 10 entries.
        assertEquals("10", JobSupport.awaitRequest(server, "GET /adi/334473", 0).getQueryParameter("count"));

        // One letter is enough to send a suggest request with q=w.
        box.setText("w");
        waitForText(() -> shown(activity).getView(), "Canberra"); // a quick answer
        Uri suggest = JobSupport.awaitRequest(server, "GET /suggest/sg_main?q=w&", 0);
        // Each of compl, get_nvg and ush must be "1"; the block name is the assertion message, so
        // a failure names the block.
        for (String block : new String[]{"compl", "get_nvg", "ush"}) assertEquals(block, "1", suggest.getQueryParameter(block));
        assertTrue(isHistory(waitForText(() -> shown(activity).getView(), "weather moscow")));
        waitForText(() -> shown(activity).getView(), "Free encyclopedia"); // a site
        waitForText(() -> shown(activity).getView(), "weather novosibirsk");

        // The chip fills the box with the completion plus a trailing space, ready for the next
        // word.
        waitForText(() -> shown(activity).getView(), "winter").performClick(); // the completion chip
        assertEquals("winter ", box.getText().toString());
        // Waiting for the "w" quick answer to leave ensures the next tap hits the list for "winter
        // ".
        waitUntil("the suggestions for it", () -> findText(shown(activity).getView(), "Canberra") == null);
        // The row is clicked rather than the text, since the row is what takes the tap.
        row(waitForText(() -> shown(activity).getView(), "winter holidays")).performClick();
        Uri results = Uri.parse(loadedInBrowser(activity));
        assertFalse("no keyboard over the results", keyboard(activity).isSoftInputVisible());
        // Clearing the query leaves only the base address to compare.
        assertEquals("https://search.example/search", results.buildUpon().clearQuery().build().toString());
        // The names must appear in exactly this order in the URL, not just all be present.
        assertEquals(Arrays.asList("q", "android", "gp", "fr", "fr2", "frc"), List.copyOf(results.getQueryParameterNames()));
        assertEquals("winter holidays", results.getQueryParameter("q"));
        assertEquals("1", results.getQueryParameter("android"));
        // gp must equal the first value GpProvider emits right now.
        assertEquals(JobSupport.get(GpProvider.class).getGpParam().blockingFirst(), results.getQueryParameter("gp"));
        assertEquals(activity.getString(R.string.analytics_app_name_kind), results.getQueryParameter("fr"));
        assertEquals("omnibox", results.getQueryParameter("fr2"));
        assertEquals(activity.getString(R.string.frc_search_param), results.getQueryParameter("frc"));

        // Back from results opened by search must return to MainFragment, not to the search
        // screen.
        activity.onBackPressed(); // back from results opened by search goes to the main screen
        waitUntil("the main screen", () -> shown(activity) instanceof MainFragment && shown(activity).getView() != null);
        findView(activity, R.id.search_box_text).performClick();
        EditText again = openedSearchBox(activity);
        // "wiki" brings the site suggestion, and a site opens its own link rather than a search
        // URL.
        again.setText("wiki");
        row(waitForText(() -> shown(activity).getView(), "Free encyclopedia")).performClick();
        assertEquals("https://wiki.example/", loadedInBrowser(activity));
    }

    @Test
    public void theKeyboardsActionKeySearches() throws Exception {
        NewTabPageActivity activity = launch().get();
        findView(activity, R.id.search_box_text).performClick();
        EditText box = openedSearchBox(activity);
        box.setText("opera tickets");
        // Masking imeOptions with IME_MASK_ACTION keeps only the action bits; for actionSearch
        // that is IME_ACTION_SEARCH, 3.
        box.onEditorAction(box.getImeOptions() & EditorInfo.IME_MASK_ACTION); // the action the keyboard's key sends
        assertEquals("opera tickets", Uri.parse(loadedInBrowser(activity)).getQueryParameter("q"));
    }

    @Test
    public void eachVerticalTabSuggestsAndSearchesInItsVertical() throws Exception {
        // A new activity per tab keeps one tab's choice from carrying over; the request paths
        // differ per tab, so index 0 still finds each tab's own request.
        for (SuggestionTab tab : new SuggestionTab[]{SuggestionTab.PICTURES, SuggestionTab.VIDEOS, SuggestionTab.NEWS}) {
            NewTabPageActivity activity = launch().get();
            View tabs = findView(activity, R.id.ntp_vertices_tabs_view);
            // The tab is found by its title text inside the tabs view and clicked to select the
            // vertical.
            waitForText(() -> tabs, activity.getString(tab.getTitle())).performClick();
            findView(activity, R.id.search_box_text).performClick();
            EditText box = openedSearchBox(activity);
            box.setText("cats");
            // The suggest path uses the tab's stats key, so each vertical asks its own endpoint.
            assertEquals("cats", JobSupport.awaitRequest(server, "GET /suggest/" + tab.getStatsKey() + "?q=cats", 0).getQueryParameter("q"));
            // IME_ACTION_SEARCH is fired directly, as the keyboard's search key would.
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            Uri results = Uri.parse(loadedInBrowser(activity));
            // Pictures map to search_images, videos to search_video, and news to news.
            String page = tab == SuggestionTab.PICTURES ? "search_images" : tab == SuggestionTab.VIDEOS ? "search_video" : "news";
            // The tab's name is the message, so a failure names the vertical.
            assertEquals(tab.name(), "https://search.example/" + page, results.buildUpon().clearQuery().build().toString());
            assertEquals("cats", results.getQueryParameter("q"));
            assertEquals("omnibox", results.getQueryParameter("fr2"));
        }
    }

    @Test
    public void historyXHidesTheItemAndDeletesItOnTheServer() throws Exception {
        signIn("mrcu-alice-1");
        NewTabPageActivity activity = launch().get();
        findView(activity, R.id.search_box_text).performClick();
        openedSearchBox(activity);
        View row = row(waitForText(() -> shown(activity).getView(), "winter tyres"));

        // Clicking the row's x starts the delete.
        row.findViewById(R.id.suggestion_history_delete).performClick();
        // Layout is forced so isShown reflects the change before the server answers.
        layout(activity.getWindow().getDecorView());
        // The disabled layer over the row shows that it is hidden at once, before any answer.
        assertTrue("hidden at once", row.findViewById(R.id.disabled_layer).isShown());

        // The delete request carries the item's text as q.
        Uri delete = JobSupport.awaitRequest(server, "POST /api/v1/sg_history/delete", 0);
        assertEquals("winter tyres", delete.getQueryParameter("q"));
        waitUntil("the item to go", () -> {
            layout(activity.getWindow().getDecorView());
            return findText(shown(activity).getView(), "winter tyres") == null;
        });
        // The item is gone from the server's history for that user, not just from the screen.
        assertFalse(server.data().history("alice").contains("winter tyres"));
        // The rows below it moved up; a tap on one still searches for what the row shows.
        row(findText(shown(activity).getView(), "first snow")).performClick();
        // The search uses the text of the row that moved into place, not the deleted item.
        assertEquals("first snow", Uri.parse(loadedInBrowser(activity)).getQueryParameter("q"));
    }

    @Test
    public void aRefusedHistoryDeleteBringsTheItemBack() throws Exception {
        // Only mrcu is stale; the Mpop cookie is still one the server knows.
        signIn("mrcu-stale"); // the server knows the Mpop cookie, not this mrcu: it refuses the delete
        NewTabPageActivity activity = launch().get();
        findView(activity, R.id.search_box_text).performClick();
        openedSearchBox(activity);
        View row = row(waitForText(() -> shown(activity).getView(), "weather moscow"));
        row.findViewById(R.id.suggestion_history_delete).performClick();
        JobSupport.awaitRequest(server, "POST /api/v1/sg_history/delete", 0);
        // Back means the text is present and its row's disabled layer is no longer shown.
        waitUntil("the item to come back", () -> {
            layout(activity.getWindow().getDecorView());
            View back = findText(shown(activity).getView(), "weather moscow");
            return back != null && !row(back).findViewById(R.id.disabled_layer).isShown();
        });
        // The refused delete left the item in the server's history.
        assertTrue(server.data().history("alice").contains("weather moscow"));
    }

    /** With a recognizer present, the mic asks for the microphone; refused for good, it offers the settings. */
    @Test
    public void micAsksForTheMicrophone() throws Exception {
        // A service registered for RecognitionService.SERVICE_INTERFACE is what makes a recognizer
        // present, so the mic is shown.
        ComponentName recognizer = new ComponentName("com.example.voice", "com.example.voice.Recognizer");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addServiceIfNotPresent(recognizer);
        packages.addIntentFilterForService(recognizer, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        NewTabPageActivity activity = launch().get();
        View mic = findView(activity, R.id.search_box_mic);
        assertTrue(mic.isShown());
        mic.performClick();
        // The request is made asynchronously, so the test waits for it before reading what was
        // asked.
        waitUntil("the permission request", () -> shadowOf(activity).getLastRequestedPermission() != null);
        assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));

        // Refused for good (the system may not ask again): the next tap offers the app's settings instead.
        Object asked = shadowOf(activity).getLastRequestedPermission();
        // The denial is delivered with the same request code the activity used.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        mic.performClick();
        // The dialog is found by its fragment tag once the second tap has handled the refusal.
        waitUntil("the settings dialog", () -> activity.getSupportFragmentManager()
                .findFragmentByTag("microphone_permission_settings_dialog") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("microphone_permission_settings_dialog");
        // getDialog is null until the fragment creates it, so the view supplier returns null until
        // then.
        waitForText(() -> dialog.getDialog() == null ? null : dialog.getDialog().getWindow().getDecorView(),
                activity.getString(R.string.microphone_permission_settings_dialog_title));
        // The same object as before means no new system permission request was recorded.
        assertTrue("no second system request", asked == shadowOf(activity).getLastRequestedPermission());
    }

    private static ShadowInputMethodManager keyboard(NewTabPageActivity activity) {
        return shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
    }

    /** The suggestion row that shows text. */
    private static View row(View text) {
        // findContainingItemView returns the list's direct child that holds the text, so row gives
        // the whole suggestion row.
        return ((RecyclerView) text.getRootView().findViewById(R.id.suggestions_list)).findContainingItemView(text);
    }

    private static boolean isHistory(View text) {
        // History rows are told apart from other suggestions by having the delete button.
        return row(text).findViewById(R.id.suggestion_history_delete) != null;
    }

    private static EditText openedSearchBox(NewTabPageActivity activity) {
        // A non-null view shows the fragment has created its layout, so its box can be found.
        waitUntil("the search screen", () -> shown(activity) instanceof SearchFragment && shown(activity).getView() != null);
        // The box is looked up in the fragment's own view, because the main screen's box has the
        // same id.
        return shown(activity).getView().findViewById(R.id.search_box_text);
    }
}
