/*
 * Checks the menu sheet's rows, their order and count, and that About closes the sheet and opens
 * the about screen.
 */
package ru.pelraro.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import ru.pelraro.portal.ui.about.AboutFragment;
import ru.pelraro.portal.ui.activity.NewTabPageActivity;

/**
 * The bottom bar's menu button opens the sheet with the account row (signed out: "Sign in"),
 * Settings, Feedback and About; picking About closes the sheet and shows the about screen.
 */
public class MainMenuTest extends NewTabPageTestBase {

    @Test
    public void menuButtonOpensTheSheetAndAboutOpensTheAboutScreen() {
        NewTabPageActivity activity = launch().get();
        Dialog sheet = openMenu(activity);
        View sheetRoot = sheet.getWindow().getDecorView();
        RecyclerView rows = sheetRoot.findViewById(R.id.ntp_menu_recycler_view);
        // Signed out, the account row's label is the literal "Sign in".
        String[] labels = {"Sign in", activity.getString(R.string.main_menu_settings),
                activity.getString(R.string.main_menu_feedback), activity.getString(R.string.main_menu_about_app)};
        for (int i = 0; i < labels.length; i++) {
            // Maps each label's TextView to its row, so the adapter position is compared with i
            // and the order is checked.
            View row = rows.findContainingItemView(waitForText(() -> sheetRoot, labels[i]));
            assertEquals(labels[i], i, rows.getChildAdapterPosition(row));
        }
        // Exactly four rows, so an extra row fails the test.
        assertEquals(4, rows.getAdapter().getItemCount());

        rows.findContainingItemView(waitForText(() -> sheetRoot, labels[3])).performClick();
        waitUntil("the about screen", () -> shown(activity) instanceof AboutFragment);
        // Picking a row must also dismiss the sheet.
        assertFalse(sheet.isShowing());
        waitForText(() -> shown(activity).getView(), activity.getString(R.string.main_menu_about_app));
    }
}
