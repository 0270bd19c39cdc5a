package ru.pelraro.portal;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import ru.pelraro.portal.ui.activity.NewTabPageActivity;
import ru.pelraro.portal.ui.devmenu.DevMenuSettingsFragment;
import ru.pelraro.portal.ui.navigation.AppNavigator;

/**
 * The developer menu, shown where navigation names it (AppNavigator.Screen.DEV_MENU; nothing in
 * the app opens it), stores its test/prod switches; after "Test news slot" is on, the next start asks
 * the ad server for the test news slot instead of the prod one.
 */
public class DevMenuTest extends NewTabPageTestBase {

    @Test
    public void testNewsSlotSwitchSendsTheNextNewsRequestToTheTestSlot() {
        NewTabPageActivity activity = launch().get();
        String screen = AppNavigator.Screen.DEV_MENU.getTitle();
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new DevMenuSettingsFragment(), screen).addToBackStack(screen).commit();
        waitUntil("the developer menu", () -> shown(activity) instanceof DevMenuSettingsFragment);
        RecyclerView rows = findView(shown(activity).getView(), RecyclerView.class);
        View row = rows.findContainingItemView(waitForText(() -> shown(activity).getView(), "Test news slot"));
        row.performClick();
        activity.onBackPressed();

        server.clearRequests();
        launch();
        String prefix = "GET /adi/" + activity.getString(R.string.news_test_slot) + "?limit=";
        waitUntil("the test slot's news request", () -> server.requests().stream().anyMatch(r -> r.startsWith(prefix)));
        String prod = "GET /adi/" + activity.getString(R.string.news_prod_slot) + "?";
        assertTrue(server.requests().stream().noneMatch(r -> r.startsWith(prod)));
    }
}
