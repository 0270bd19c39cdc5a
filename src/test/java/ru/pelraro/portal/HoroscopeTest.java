/*
 * Tests of the horoscope card and of the birth-date sign rule. The first test signs in, then reads
 * the server directly: the sign for the t cookie through tCookie and serverJson, and predictions
 * through prediction. It checks the app's prediction request and the card against those answers,
 * then picks Pisces on the sign screen. The second test calls the repository's calculateSign on a
 * table of dates.
 */
package ru.pelraro.portal;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.function.Supplier;

import ru.pelraro.portal.data.horoscope.HoroscopeRepository;
import ru.pelraro.portal.ui.activity.NewTabPageActivity;
import ru.pelraro.portal.ui.horoscope.HoroscopeFragment;
import ru.pelraro.portal.ui.main.MainFragment;
import ru.pelraro.portal.ui.main.widgets.delegated.horoscope.model.HoroscopeSign;
import ru.pelraro.portal.ui.main.widgets.delegated.horoscope.model.HoroscopeViewModel;
import ru.pelraro.portal.ui.navigation.Navigator;

/**
 * With no sign chosen, the horoscope card shows today's prediction for the sign the ad server
 * gives for the browser's t cookie (adi/256308); a sign chosen on the sign screen is saved and the
 * card then shows that sign's prediction, whose tap opens the full prediction in the in-app browser.
 */
public class HoroscopeTest extends NewTabPageTestBase {

    @Test
    public void cardShowsTheTCookiesSignThenTheSignChosenOnTheSignScreen() throws Exception {
        // The sign-in puts the t cookie into the WebView's cookie store, which tCookie reads.
        InformerCards.signIn("alice");
        int cookieSign = serverJson("/adi/256308", "t=" + tCookie()).get("sign").getAsInt();
        // Clears the log so that the direct read above is not taken for the app's prediction
        // request.
        server.clearRequests();
        NewTabPageActivity activity = launch().get();
        Supplier<View> card = () -> InformerCards.card(activity, HoroscopeViewModel.class);

        // A one-element array lets the lambda hand out the matched line.
        String[] line = new String[1];
        waitUntil("the prediction request", () -> (line[0] = server.requests().stream()
                .filter(r -> r.startsWith("GET /adi/") && r.contains("_SITEZONE=")).findFirst().orElse(null)) != null);
        // A log line splits on spaces into method, path and the rest. The path gets a placeholder
        // host so Uri can read its query.
        Uri request = Uri.parse("http://server" + line[0].split(" ")[1]);
        assertEquals("the sign asked for", String.valueOf(cookieSign), request.getQueryParameter("_SITEZONE"));
        // The app's slot is reused below to read the same slot's predictions directly.
        String slot = request.getLastPathSegment();
        // The server's sign number is used as an index into HoroscopeSign.values().
        waitForText(card, activity.getString(HoroscopeSign.values()[cookieSign].getTitleRes()));
        waitForText(card, prediction(slot, cookieSign).get("description").getAsString());

        // The sign screen, as the settings' "Horoscope sign" row opens it.
        JobSupport.get(Navigator.class).showHoroscope();
        // The fragment can be in the container before its view exists, so the view is awaited too.
        waitUntil("the sign screen", () -> shown(activity) instanceof HoroscopeFragment && shown(activity).getView() != null);
        ListView signs = findView(shown(activity).getView(), ListView.class);
        // Without a layout the ListView has no child rows and getChildAt returns null.
        layout(activity.getWindow().getDecorView());
        // The list's rows start at the second enum constant, so Pisces' row is its ordinal minus
        // one.
        int pisces = HoroscopeSign.PISCES.ordinal() - 1;
        signs.performItemClick(signs.getChildAt(pisces), pisces, pisces);
        waitUntil("the main screen", () -> shown(activity) instanceof MainFragment && shown(activity).getView() != null);

        // The prediction for sign 12 in the same slot is what the card must show after the choice.
        JsonObject chosen = prediction(slot, 12);
        waitForText(card, activity.getString(R.string.horo_pisces));
        waitForText(card, chosen.get("description").getAsString());
        // Tapping the result opens the prediction's url in the in-app browser.
        card.get().findViewById(R.id.result_view).performClick();
        assertEquals(chosen.get("url").getAsString(), loadedInBrowser(activity));
    }

    /** The birth-date rule: the asset table horodates.txt gives the sign, its edges on the signs' first days. */
    @Test
    public void signFromBirthDateFollowsTheZodiacTable() {
        HoroscopeRepository repository = JobSupport.get(HoroscopeRepository.class);
        // Each row gives day, month, year and the expected sign. Pairs such as 19 and 20 January
        // sit on both sides of an edge, 29 February 2000 covers a leap day, and the 2100 date
        // expects DEFAULT.
        Object[][] cases = {
                {19, Calendar.JANUARY, 1990, HoroscopeSign.CAPRICORN}, {20, Calendar.JANUARY, 1990, HoroscopeSign.AQUARIUS},
                {18, Calendar.FEBRUARY, 1975, HoroscopeSign.AQUARIUS}, {29, Calendar.FEBRUARY, 2000, HoroscopeSign.PISCES},
                {20, Calendar.MARCH, 2000, HoroscopeSign.PISCES}, {21, Calendar.MARCH, 2000, HoroscopeSign.ARIES},
                {23, Calendar.JULY, 1984, HoroscopeSign.LEO}, {21, Calendar.DECEMBER, 1969, HoroscopeSign.SAGITTARIUS},
                {22, Calendar.DECEMBER, 1969, HoroscopeSign.CAPRICORN}, {1, Calendar.JANUARY, 1970, HoroscopeSign.CAPRICORN},
                {1, Calendar.JUNE, 2100, HoroscopeSign.DEFAULT},
        };
        // The message prints the 0-based month, so the first case reads "19.0.1990".
        for (Object[] c : cases) {
            // In the order the interactor passes a birth date: day of month, month (0-based), year.
            assertEquals(c[0] + "." + c[1] + "." + c[2], c[3],
                    repository.calculateSign((int) c[0], (int) c[1], (int) c[2]).blockingGet());
        }
    }

    private static String tCookie() {
        // The cookie header string has the form "name=value; name=value", so it is split on ";"
        // and each part is trimmed.
        String cookies = CookieManager.getInstance().getCookie(
                org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.mail_ru_auth_host));
        for (String cookie : cookies.split(";")) {
            // substring(2) drops the "t=" prefix.
            if (cookie.trim().startsWith("t=")) return cookie.trim().substring(2);
        }
        throw new AssertionError("no t cookie");
    }

    private static JsonObject prediction(String slot, int sign) throws Exception {
        // No cookie is sent, and the prediction sits under "data".
        return serverJson("/adi/" + slot + "?_SITEZONE=" + sign, null).getAsJsonObject("data");
    }

    private static JsonObject serverJson(String path, String cookie) throws Exception {
        URLConnection connection = new URL("http://127.0.0.1:" + server.port() + path).openConnection();
        // A null cookie sends no Cookie header.
        if (cookie != null) connection.setRequestProperty("Cookie", cookie);
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }
}
