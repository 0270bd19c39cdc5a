package ru.pelraro.portal;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelraro.portal.server.PortalServer;

/** The replacement server, run for each test class on the port that the app's host settings name. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected static PortalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = PortalServer.start(8089);
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) server.stop();
    }
}
