package ru.pelraro.portal;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import org.junit.Test;

import io.reactivex.observers.TestObserver;
import ru.pelraro.portal.data.omicron.OmicronLocalDataSource;
import ru.pelraro.portal.data.omicron.OmicronRepository;
import ru.pelraro.portal.model.RemoteConfig;

/** The remote config is fetched, stored and published; a fetch at the current config_v gets a 304 and keeps it. */
public class RemoteConfigTest extends ServerTestBase {
    private static final String GET = "GET /api/v1/omicron/get?";
    /** The config of stubs/server/data/omicron.json (version 7, no condition matches a phone with tracking on). */
    private static final RemoteConfig SERVED = new RemoteConfig(7000, 5000, true, 5, 10, "1F60D", "1F615", 14, 3, 6);

    @Test
    public void startFetchesStoresAndPublishesAndA304KeepsTheStoredConfig() throws Exception {
        OmicronRepository repository = JobSupport.get(OmicronRepository.class);
        OmicronLocalDataSource stored = JobSupport.get(OmicronLocalDataSource.class);
        assertEquals("", JobSupport.awaitRequest(server, GET, 0).getQueryParameter("config_v"));
        // published once stored
        JobSupport.await("the served config published", () -> repository.observeConfig().test().values().contains(SERVED) ? true : null);
        TestObserver<RemoteConfig> published = repository.observeConfig().test();
        published.assertValuesOnly(SERVED);
        assertEquals(SERVED, stored.getConfigWithDefaults().blockingGet());
        assertEquals("7", stored.getConfigVersion().blockingGet());
        assertEquals("default", stored.getConditionHash().blockingGet());

        // the next refresh sends the stored version back; the server answers 304 Not Modified
        JobSupport.await(repository.refreshOmicron().test()).assertComplete();
        Uri again = JobSupport.awaitRequest(server, GET, 1);
        assertEquals("7", again.getQueryParameter("config_v"));
        assertEquals("default", again.getQueryParameter("cond_s"));
        published.assertValuesOnly(SERVED);
        assertEquals(SERVED, stored.getConfigWithDefaults().blockingGet());
        assertEquals("7", stored.getConfigVersion().blockingGet());
    }
}
