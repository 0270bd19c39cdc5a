package ru.pelraro.portal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.Test;

import ru.pelraro.portal.ui.activity.NewTabPageActivity;
import ru.pelraro.portal.ui.horoscope.HoroscopeFragment;
import ru.pelraro.portal.ui.main.MainFragment;
import ru.pelraro.portal.ui.settings.SettingsFragment;

/**
 * Menu, then Settings, shows the settings screen with no city and no sign chosen yet and the
 * "show feed" switch on. Turning the switch off is saved on leaving, and the main screen then shows no
 * feed, on this start and the next; the sign row opens the sign screen.
 */
public class SettingsTest extends NewTabPageTestBase {

    @Test
    public void settingsShowTheChoicesAndTheFeedSwitchHidesTheFeed() throws Exception {
        String feedTitle = firstFeedTitle();
        NewTabPageActivity activity = launch().get();
        waitForText(() -> activity.getWindow().getDecorView(), feedTitle);
        openSettings(activity);
        waitForText(() -> shown(activity).getView(), activity.getString(R.string.settings_city_not_selected));
        waitForText(() -> shown(activity).getView(), activity.getString(R.string.settings_horoscope_sign_not_chosen));
        SwitchCompat feedSwitch = activity.findViewById(R.id.settings_feed_switch);
        assertTrue(feedSwitch.isChecked());

        feedSwitch.setChecked(false);
        activity.onBackPressed();
        waitUntil("the main screen", () -> shown(activity) instanceof MainFragment && shown(activity).isResumed());
        waitUntil("the feed gone", () -> {
            layout(activity.getWindow().getDecorView());
            return findText(activity.getWindow().getDecorView(), feedTitle) == null;
        });

        NewTabPageActivity next = launch().get();
        waitForText(() -> next.getWindow().getDecorView(), activity.getString(R.string.tiles_title_answers));
        layout(next.getWindow().getDecorView());
        assertNull(findText(next.getWindow().getDecorView(), feedTitle));
        openSettings(next);
        waitUntil("the saved switch", () -> next.findViewById(R.id.settings_feed_switch) != null);
        assertFalse(((SwitchCompat) next.findViewById(R.id.settings_feed_switch)).isChecked());
        next.findViewById(R.id.settings_horo_select).performClick();
        waitUntil("the sign screen", () -> shown(next) instanceof HoroscopeFragment);
    }

    @Test
    public void leavingBeforeTheSettingsHaveLoadedKeepsTheFeed() throws Exception {
        String feedTitle = firstFeedTitle();
        NewTabPageActivity activity = launch().get();
        waitForText(() -> activity.getWindow().getDecorView(), feedTitle);
        pickMenuRow(activity, activity.getString(R.string.main_menu_settings));
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(shown(activity) instanceof SettingsFragment);
        activity.onBackPressed(); // at once: the loaded settings are still queued for the main thread
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(shown(activity) instanceof MainFragment);

        NewTabPageActivity next = launch().get();
        waitForText(() -> next.getWindow().getDecorView(), feedTitle);
    }
}
