package ru.pelraro.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ru.pelraro.portal.ui.about.AboutFragment;
import ru.pelraro.portal.ui.activity.NewTabPageActivity;
import ru.pelraro.portal.ui.legal.LegalFragment;

/**
 * Menu, then Feedback, opens the feedback form in the in-app browser (signed out, as the
 * sign-in stand-in answers: the plain form). Menu, then About; its Legal row shows the
 * legal screen, whose license row opens the license agreement in the browser, and its Rate row
 * opens the app's store page in the store app.
 */
public class FeedbackAboutTest extends NewTabPageTestBase {

    @Test
    public void feedbackOpensThePlainFormInTheBrowser() {
        NewTabPageActivity activity = launch().get();
        pickMenuRow(activity, activity.getString(R.string.main_menu_feedback));
        assertEquals(activity.getString(R.string.feedback_form_base_url), loadedInBrowser(activity));
    }

    @Test
    public void aboutRateOpensTheStorePageAndLegalOpensTheLicenseAgreement() {
        NewTabPageActivity activity = launch().get();
        installStore(activity);
        pickMenuRow(activity, activity.getString(R.string.main_menu_about_app));
        waitUntil("the about screen", () -> shown(activity) instanceof AboutFragment);

        waitForText(() -> shown(activity).getView(), activity.getString(R.string.about_rate_app)).performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(activity.getString(R.string.market_app_link, activity.getString(R.string.package_name)), store.getDataString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(shown(activity) instanceof AboutFragment);

        waitForText(() -> shown(activity).getView(), activity.getString(R.string.legal_title)).performClick();
        waitUntil("the legal screen", () -> shown(activity) instanceof LegalFragment && shown(activity).getView() != null);
        shown(activity).getView().findViewById(R.id.legal_license_agreement).performClick();
        assertEquals(activity.getString(R.string.license_agreement_url), loadedInBrowser(activity));
    }

    /** Installs the store app, which opens the app's store page (market_app_link). */
    static void installStore(android.content.Context context) {
        ComponentName store = new ComponentName(context.getString(R.string.play_market_app_package_id), "com.android.vending.AssetBrowserActivity");
        installApp(context, store);
        IntentFilter details = new IntentFilter(Intent.ACTION_VIEW);
        details.addCategory(Intent.CATEGORY_DEFAULT);
        details.addCategory(Intent.CATEGORY_BROWSABLE);
        details.addDataScheme("http");
        details.addDataAuthority("127.0.0.1", "8089");
        details.addDataPath("/market/details", android.os.PatternMatcher.PATTERN_LITERAL);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(store, details);
    }
}
