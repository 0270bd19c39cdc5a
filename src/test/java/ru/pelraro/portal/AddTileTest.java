package ru.pelraro.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.portal.ui.activity.NewTabPageActivity;
import ru.pelraro.portal.ui.main.tiles.TilesView;

/**
 * The "+" tile opens the add dialog, typing brings the site suggestion from the suggest
 * server, picking it stores a tile that a new start shows again, and adding it once more shows a
 * toast. In edit mode a tile's delete button removes it from the database.
 */
public class AddTileTest extends NewTabPageTestBase {

    @Test
    public void suggestedSiteBecomesATileThatStaysAndIsNotAddedTwice() throws Exception {
        ActivityController<NewTabPageActivity> first = launch();
        NewTabPageActivity activity = first.get();
        Dialog dialog = openAddDialog(activity);
        ((EditText) dialog.findViewById(R.id.add_tile_edit_text)).setText("wik");
        TextView suggestion = dialog.findViewById(R.id.add_tile_suggest_text);
        waitUntil("the site suggestion", () -> suggestion.isShown() && suggestion.getText().length() > 0);
        assertEquals("q=wik", "wik", JobSupport.awaitRequest(server, "GET /suggest/sg_u", 0).getQueryParameter("q"));
        assertEquals("https://wiki.example/", suggestion.getText().toString());
        ImageView favicon = dialog.findViewById(R.id.add_tile_suggest_favicon);
        waitUntil("the suggestion's favicon", () -> favicon.getDrawable() != null);

        ((View) suggestion.getParent()).performClick();
        waitUntil("the dialog to close", () -> !dialog.isShowing());
        waitUntil("the stored tile", () -> tiles(activity).size() == 9);
        String[] added = tiles(activity).get(8);
        assertTrue(added[1], added[1].startsWith("https://wiki.example"));

        // A new start (the activity closed, a new one on the same app and database) shows the tile ...
        first.pause().stop().destroy();
        NewTabPageActivity again = launch().get();
        waitForText(() -> findView(again, TilesView.class), added[0]);

        // ... and adding the same site again is refused with a toast, leaving one row.
        Dialog second = openAddDialog(again);
        ((EditText) second.findViewById(R.id.add_tile_edit_text)).setText("wik");
        TextView secondSuggestion = second.findViewById(R.id.add_tile_suggest_text);
        waitUntil("the site suggestion", () -> secondSuggestion.isShown() && secondSuggestion.getText().length() > 0);
        ((View) secondSuggestion.getParent()).performClick();
        waitUntil("the toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals(again.getString(R.string.add_tile_already_exists), ShadowToast.getTextOfLatestToast());
        assertTrue(second.isShowing());
        assertEquals(9, tiles(again).size());
    }

    @Test
    public void deleteInEditModeRemovesTheTileFromTheDatabase() {
        NewTabPageActivity activity = launch().get();
        String answers = activity.getString(R.string.tiles_title_answers);
        waitUntil("the settled page", () -> tile(activity, answers).findViewById(R.id.ntpTileItemCardView).isLongClickable());
        assertTrue(tile(activity, answers).findViewById(R.id.ntpTileItemCardView).performLongClick());
        waitUntil("edit mode", () -> tile(activity, answers).findViewById(R.id.ntpTileItemDeleteButton).isShown());

        tile(activity, answers).findViewById(R.id.ntpTileItemDeleteButton).performClick();
        waitUntil("the row to go", () -> tiles(activity).stream().noneMatch(t -> t[0].equals(answers)));
        assertEquals(activity.getResources().getInteger(R.integer.default_tiles_count) - 1, tiles(activity).size());
        waitUntil("the tile to go", () -> {
            layout(activity.getWindow().getDecorView());
            return findText(findView(activity, TilesView.class), answers) == null;
        });
    }

    /** Taps the "+" tile and returns the add dialog once it shows. */
    private static Dialog openAddDialog(NewTabPageActivity activity) {
        String label = activity.getString(R.string.add_tile_button_label);
        // The "+" tile takes taps once the page has settled (tiles fully shown).
        waitUntil("the settled page", () -> tile(activity, label).findViewById(R.id.ntpTileItemCardView).hasOnClickListeners());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("add-tile-dialog"));
        tile(activity, label).findViewById(R.id.ntpTileItemCardView).performClick();
        waitUntil("the add dialog", () -> {
            DialogFragment f = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("add-tile-dialog");
            return f != null && f.getDialog() != null && f.getDialog().isShowing();
        });
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("add-tile-dialog")).getDialog();
    }

    /** The tile item whose title is title, once the tiles are shown. */
    private static View tile(NewTabPageActivity activity, String title) {
        View text = waitForText(() -> findView(activity, TilesView.class), title);
        return findView(activity, TilesView.class).findContainingItemView(text);
    }

    /** The stored tiles as {title, url}, in order. */
    private static List<String[]> tiles(NewTabPageActivity activity) {
        List<String[]> rows = new ArrayList<>();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("tiles_db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY); Cursor c = db.rawQuery("SELECT title, url FROM tile ORDER BY id", null)) {
            while (c.moveToNext()) rows.add(new String[]{c.getString(0), c.getString(1)});
        }
        return rows;
    }
}
