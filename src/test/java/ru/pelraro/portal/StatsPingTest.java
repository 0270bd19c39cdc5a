/*
 * Checks the stats ping that the main screen sends on start, as the replacement server records it.
 * A VID cookie is set for the go_mail host before the first launch, so the ping can carry it as
 * vid. The test does not raise the launch count before the first launch, and that launch is
 * reported as an install. Raising the count and launching again makes the next ping a start, with
 * the same BID and referrer.
 */
package ru.pelraro.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.net.Uri;
import android.webkit.CookieManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ru.pelraro.portal.data.launch.AppLaunchCounter;
import ru.pelraro.portal.services.network.DeviceInfo;
import ru.pelraro.portal.services.network.InstanceIdProvider;

/** The main screen's start sends the install/start event to the stats server (version.txt). */
public class StatsPingTest extends ServerTestBase {
    private static final String PING = "GET /mobile_update/1/version.txt?";

    @Test
    public void firstStartSendsInstallAndALaterStartSendsStart() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        CookieManager.getInstance().setCookie(app.getString(R.string.go_mail_host_url), "VID=vid-42");
        // The first activity is not needed once it has started, so it is taken through pause, stop
        // and destroy before the request is awaited.
        JobSupport.launch().pause().stop().destroy();

        Uri first = JobSupport.awaitRequest(server, PING, 0);
        assertEquals(app.getString(R.string.analytics_app_name_kind), first.getQueryParameter("kind"));
        assertEquals("install", first.getQueryParameter("type"));
        assertEquals(JobSupport.get(DeviceInfo.class).getSdkVersion(), first.getQueryParameter("ver"));
        assertEquals(app.getString(R.string.gp_default), first.getQueryParameter("rfr"));
        String bid = JobSupport.get(InstanceIdProvider.class).getInstanceId();
        // Without this check an empty instance id would match an absent or empty BID parameter.
        assertFalse(bid.isEmpty());
        assertEquals(bid, first.getQueryParameter("BID"));
        assertEquals("vid-42", first.getQueryParameter("vid"));

        // the next start counts once more, so the main screen reports a start, not an install
        JobSupport.get(AppLaunchCounter.class).incrementLaunchCount().blockingAwait();
        // The count was raised before this launch, which is why the screen now reports a start.
        JobSupport.launch();
        Uri later = JobSupport.awaitRequest(server, PING, 1);
        assertEquals("start", later.getQueryParameter("type"));
        assertEquals(bid, later.getQueryParameter("BID"));
        assertEquals(app.getString(R.string.gp_default), later.getQueryParameter("rfr"));
    }
}
