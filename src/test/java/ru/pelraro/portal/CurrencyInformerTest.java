package ru.pelraro.portal;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import ru.pelraro.portal.ui.activity.NewTabPageActivity;
import ru.pelraro.portal.ui.main.widgets.delegated.currency.view.CurrencyItem;

/**
 * The currency card shows the dollar and euro rates of the server's currency slot (adi/226315)
 * with their change, and a tap on a rate opens that rate's page in the in-app browser.
 */
public class CurrencyInformerTest extends NewTabPageTestBase {

    @Test
    public void currencyCardShowsTheRatesWithTheirChangeAndOpensTheRatesPage() throws Exception {
        JsonObject usd = rate("USD");
        JsonObject eur = rate("EUR");
        NewTabPageActivity activity = launch().get();

        int[] ids = {R.id.first_currency, R.id.second_currency};
        JsonObject[] rates = {usd, eur};
        for (int i = 0; i < ids.length; i++) {
            int id = ids[i];
            java.util.function.Supplier<View> row = () -> {
                View card = InformerCards.card(activity, CurrencyItem.class);
                return card == null ? null : card.findViewById(id);
            };
            waitForText(row, rates[i].get("currencyType").getAsString());
            waitForText(row, String.format(java.util.Locale.US, "%.2f", rates[i].get("rate").getAsDouble()));
            // The change keeps its sign, a fall with the typographic minus.
            waitForText(row, rates[i].get("increment").getAsString().replace('-', '\u2212'));
        }

        InformerCards.card(activity, CurrencyItem.class).findViewById(R.id.first_currency).performClick();
        assertEquals(usd.get("link").getAsString(), loadedInBrowser(activity));
    }

    /** The server's entry for this currency in its currency slot. */
    private static JsonObject rate(String currency) throws Exception {
        try (InputStreamReader in = new InputStreamReader(
                new URL("http://127.0.0.1:" + server.port() + "/adi/226315").openStream(), StandardCharsets.UTF_8)) {
            JsonArray rates = new JsonParser().parse(in).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("currency");
            for (int i = 0; i < rates.size(); i++) {
                JsonObject rate = rates.get(i).getAsJsonObject();
                if (currency.equals(rate.get("currencyType").getAsString())) return rate;
            }
            throw new AssertionError("no " + currency + " on the server");
        } finally {
            server.clearRequests();
        }
    }
}
