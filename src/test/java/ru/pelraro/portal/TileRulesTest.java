/*
 * Checks two tile rules on the main screen. Back first closes tile edit mode and only then
 * finishes the activity. A tile whose app is installed starts that app rather than the in-app
 * browser. The helper tile waits for a title inside the TilesView and returns the list item that
 * contains it.
 */
package ru.pelraro.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import org.junit.Test;

import java.util.function.Supplier;

import ru.pelraro.portal.ui.activity.NewTabPageActivity;
import ru.pelraro.portal.ui.main.MainFragment;
import ru.pelraro.portal.ui.main.tiles.TilesView;

/** Rules the tiles rest on: Back leaves edit mode before it leaves the app; an installed app opens from its tile. */
public class TileRulesTest extends NewTabPageTestBase {

    @Test
    public void backLeavesTileEditModeFirstThenTheApp() {
        NewTabPageActivity activity = launch().get();
        // The suppliers look the tile up again on every call, so each check reads the tile as
        // shown now, not a view kept from an earlier layout.
        Supplier<View> card = () -> tile(activity, activity.getString(R.string.tiles_title_answers))
                .findViewById(R.id.ntpTileItemCardView);
        Supplier<View> delete = () -> tile(activity, activity.getString(R.string.tiles_title_answers))
                .findViewById(R.id.ntpTileItemDeleteButton);
        // Tiles take long presses once the page has settled (the header's first scroll state, after the feed).
        waitUntil("the settled page", () -> card.get().isLongClickable());
        assertFalse(delete.get().isShown());
        // performLongClick returns true only when a listener handled the press, so this also
        // checks that the long press was taken.
        assertTrue(card.get().performLongClick());
        waitUntil("edit mode", () -> delete.get().isShown());

        activity.onBackPressed();
        waitUntil("edit mode to end", () -> !delete.get().isShown());
        // The first Back was used up by edit mode: the activity is not finishing and the main
        // fragment is still shown.
        assertFalse(activity.isFinishing());
        assertTrue(shown(activity) instanceof MainFragment);

        // Only the second Back, with edit mode already closed, finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tileOfAnInstalledAppOpensTheApp() {
        NewTabPageActivity activity = launch().get();
        String vk = activity.getString(R.string.vk_app_package_id);
        installApp(activity, new ComponentName(vk, vk + ".Main"));

        tile(activity, activity.getString(R.string.tiles_title_vk)).findViewById(R.id.ntpTileItemCardView).performClick();
        // Either an activity start or a change of screen ends the wait, so a browser opening fails
        // the assertion below instead of running into a timeout.
        waitUntil("a start", () -> shadowOf(activity).peekNextStartedActivity() != null
                || !(shown(activity) instanceof MainFragment));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("the VK app, not the browser", vk, started == null ? null : started.getComponent().getPackageName());
        // The click must have started exactly one activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The tile item whose title is title, once the tiles are shown. */
    private static View tile(NewTabPageActivity activity, String title) {
        // findContainingItemView climbs from the title's text view to the item view of the list
        // that holds it.
        View text = waitForText(() -> findView(activity, TilesView.class), title);
        return findView(activity, TilesView.class).findContainingItemView(text);
    }
}
