/*
 * Runs the app twice against the server. The first launch, taken through to destroy, must ping
 * with the default referrer. After the INSTALL_REFERRER broadcast has been saved, the second
 * launch's ping and a built search URL must carry its value.
 */
package ru.pelraro.portal;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ru.pelraro.portal.data.referrer.ReceiverReferrerDataSource;
import ru.pelraro.portal.interactors.SearchUrlBuilder;
import ru.pelraro.portal.model.InstallReferrer;
import ru.pelraro.portal.ui.search.suggestions.model.SuggestionTab;

/** Play's INSTALL_REFERRER broadcast sets the gp that the stats ping and the searches carry. */
public class InstallAttributionTest extends ServerTestBase {
    @Test
    public void referrerBroadcastGivesTheGpOfTheNextPingAndSearch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String ping = "GET /mobile_update/1/version.txt?";
        JobSupport.launch().pause().stop().destroy();
        // n is 0: the first ping, sent by the launch above.
        assertEquals(app.getString(R.string.gp_default), JobSupport.awaitRequest(server, ping, 0).getQueryParameter("rfr"));

        // setPackage makes the broadcast reach only this app's receivers.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "rfr=777"));
        ReceiverReferrerDataSource saved = JobSupport.get(ReceiverReferrerDataSource.class);
        // Polls with the main looper idling until the data source returns the saved value.
        assertEquals("777", JobSupport.await("the saved referrer",
                () -> saved.loadReceiverReferrer().map(InstallReferrer::getReferrer).blockingGet()));

        // Robolectric has no Play Store to ask, so the broadcast's value is the install referrer
        JobSupport.launch();
        // n is 1: the second ping, sent by the second launch.
        assertEquals("777", JobSupport.awaitRequest(server, ping, 1).getQueryParameter("rfr"));
        // The Rx test observer is awaited until it ends, and its first value is the URL.
        String url = JobSupport.await(JobSupport.get(SearchUrlBuilder.class)
                .buildSearchUrl(SuggestionTab.SEARCH, "weather", false).test()).values().get(0);
        assertEquals("777", Uri.parse(url).getQueryParameter("gp"));
        assertEquals("weather", Uri.parse(url).getQueryParameter("q"));
    }
}
