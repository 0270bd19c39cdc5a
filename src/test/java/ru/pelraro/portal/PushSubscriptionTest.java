package ru.pelraro.portal;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import ru.pelraro.portal.location.GeoLocationCityInteractor;
import ru.pelraro.portal.model.City;
import ru.pelraro.portal.services.push.PushMessagingService;

/**
 * A new user starts the app, picks a city (stored through the app's own city interactor, as
 * the city screen would) and FCM hands the app a token: the server is asked for a push UID once,
 * and gets the subscription settings with that token, the UID and the selected city's geo id.
 * A later token is sent with the same UID, without asking for a new one.
 */
public class PushSubscriptionTest extends ServerTestBase {
    @Test
    public void newTokenSubscribesWithTheSelectedCity() throws Exception {
        JobSupport.launch();
        JobSupport.await(JobSupport.get(GeoLocationCityInteractor.class).selectCity(new City("2", "Saint Petersburg")).test());
        PushMessagingService service = Robolectric.buildService(PushMessagingService.class).create().get();

        service.onNewToken("fcm-token-1");
        JobSupport.awaitRequest(server, "POST /news/v2/push/setSettings", 0);
        assertEquals(1, server.data().pushUids().size());
        String uid = server.data().pushUids().values().iterator().next();
        JsonObject sent = server.data().pushSettings(uid);
        assertEquals("fcm-token-1", sent.get("token").getAsString());
        assertEquals("portal", sent.get("application").getAsString());
        JsonObject settings = sent.getAsJsonObject("settings");
        assertEquals(2, settings.getAsJsonObject("capabilities").getAsJsonObject("can_content").get("geo_id").getAsInt());
        assertEquals("0-24", settings.getAsJsonObject("capabilities").getAsJsonObject("default_caps")
                .get("push_delivery_time_range").getAsString());
        assertEquals("portal_android", settings.getAsJsonObject("client").get("name").getAsString());

        service.onNewToken("fcm-token-2");
        JobSupport.awaitRequest(server, "POST /news/v2/push/setSettings", 1);
        assertEquals("fcm-token-2", server.data().pushSettings(uid).get("token").getAsString());
        assertEquals(1, server.requests().stream().filter(r -> r.startsWith("POST /news/v2/push/getUID")).count());
    }
}
