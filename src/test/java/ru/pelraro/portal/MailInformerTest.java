package ru.pelraro.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;

import ru.pelraro.portal.ui.activity.NewTabPageActivity;
import ru.pelraro.portal.ui.main.MainFragment;
import ru.pelraro.portal.ui.main.widgets.delegated.mailinformer.model.MailInformerItemDelegate;

/**
 * Signed out, the mail card's "Sign in" opens the mail login on the mobile web (the mail app is
 * not installed). After a sign-in in the browser (its cookies in the WebView's store; the sign-in SDK
 * knows no account) the card, once back, and the menu's account row show the mailbox from the portal
 * data endpoint (NaviData): e-mail, unread count and avatar. A tap then opens the mail app once installed.
 */
public class MailInformerTest extends NewTabPageTestBase {

    @Test
    public void signInThroughTheBrowserShowsTheMailboxOnTheCardAndInTheMenu() throws Exception {
        NewTabPageActivity activity = launch().get();
        Supplier<View> card = () -> InformerCards.card(activity, MailInformerItemDelegate.class);
        waitForText(card, "Sign in").performClick();
        assertEquals(activity.getString(R.string.mail_ru_mobile_web_url), loadedInBrowser(activity));

        InformerCards.signIn("alice");
        JsonObject mailbox = naviData();
        String email = mailbox.get("email").getAsString();
        activity.onBackPressed();
        waitUntil("the main screen", () -> shown(activity) instanceof MainFragment && shown(activity).getView() != null);
        waitForText(card, email);
        waitForText(card, email + " \u00b7 " + mailbox.get("mail_cnt").getAsString());
        // The mail tile's counter shows the same unread count (the other tiles have none).
        waitForText(() -> activity.findViewById(R.id.ntp_tiles_view), mailbox.get("mail_cnt").getAsString());
        waitUntil("the avatar", () -> ((ImageView) card.get().findViewById(R.id.mail_informer_avatar)).getDrawable() != null);
        assertNotNull(server.requests().stream().filter(r -> r.startsWith("GET /avatar/pic?")
                && r.contains("email=" + java.net.URLEncoder.encode(email, StandardCharsets.UTF_8))).findFirst().orElse(null));

        Dialog sheet = openMenu(activity);
        waitForText(() -> sheet.getWindow().getDecorView(), email);
        sheet.dismiss();

        String mailApp = activity.getString(R.string.mail_app_package_id);
        installApp(activity, new ComponentName(mailApp, mailApp + ".MainActivity"));
        // The mail_informer view (the parent of its content), which takes the taps on the card.
        ((View) card.get().findViewById(R.id.mail_informer_content_layout).getParent()).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the mail app started", started);
        assertEquals(mailApp, started.getComponent().getPackageName());
    }

    /** The server's portal data for the browser's Mpop cookie. */
    private static JsonObject naviData() throws Exception {
        String portal = org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.mail_ru_portal_host);
        URLConnection connection = new URL(portal + "/NaviData").openConnection();
        connection.setRequestProperty("Cookie", android.webkit.CookieManager.getInstance().getCookie(
                org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.mail_ru_auth_host)));
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject().getAsJsonObject("data");
        }
    }
}
