/*
 * Checks the first-run tiles. After launch the test opens the tiles_db database file read-only and
 * reads the tile table in id order. The row count must equal default_tiles_count, and each stored
 * title must be shown exactly once in the TilesView. A click on the Answers tile must then load
 * its stored URL in the in-app browser.
 */
package ru.pelraro.portal;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.portal.ui.activity.NewTabPageActivity;
import ru.pelraro.portal.ui.main.tiles.TilesView;

/**
 * On the first run the default tiles are seeded into the Room database and shown; a tile whose
 * app is not installed (Answers has none) opens its URL in the in-app browser.
 */
public class TilesTest extends NewTabPageTestBase {

    @Test
    public void defaultTilesAreSeededShownAndOpenTheirUrl() {
        NewTabPageActivity activity = launch().get();
        View answers = waitForText(() -> activity.getWindow().getDecorView(), activity.getString(R.string.tiles_title_answers));
        // Rows keep the url without its trailing slash (UrlNormalizer).

        String title = activity.getString(R.string.tiles_title_answers);
        List<String> stored = new ArrayList<>();
        String answersUrl = null;
        // Reading the file directly checks what was written to the database, apart from what the
        // screen shows.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("tiles_db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY); Cursor rows = db.rawQuery("SELECT title, url FROM tile ORDER BY id", null)) {
            while (rows.moveToNext()) {
                stored.add(rows.getString(0));
                if (title.equals(rows.getString(0))) answersUrl = rows.getString(1);
            }
        }
        assertEquals(activity.getResources().getInteger(R.integer.default_tiles_count), stored.size());
        TilesView tiles = activity.findViewById(R.id.ntp_tiles_view);
        // Each stored title must match exactly one view, so a duplicated or missing tile fails
        // with its title as the message.
        for (String shownTitle : stored) assertEquals(shownTitle, 1, count(tiles, shownTitle));
        assertEquals(activity.getString(R.string.otvet_tile_url).replaceAll("/$", ""), answersUrl);

        View tile = tiles.findContainingItemView(answers);
        tile.findViewById(R.id.ntpTileItemCardView).performClick();
        assertEquals(answersUrl, loadedInBrowser(activity));
    }

    private static int count(View root, String text) {
        // A view counts once when findText returns the view itself; the children's counts are then
        // added, so every matching view in the tree is counted.
        int n = findText(root, text) == root ? 1 : 0;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) n += count(((ViewGroup) root).getChildAt(i), text);
        }
        return n;
    }
}
