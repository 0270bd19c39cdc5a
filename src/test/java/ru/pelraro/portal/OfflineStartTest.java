package ru.pelraro.portal;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Lifecycle;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelraro.portal.data.launch.AppLaunchCounter;
import ru.pelraro.portal.data.omicron.OmicronDefaultConfig;
import ru.pelraro.portal.data.omicron.OmicronLocalDataSource;
import ru.pelraro.portal.data.omicron.OmicronRepository;
import ru.pelraro.portal.ui.activity.NewTabPageActivity;

/** Error path of jobs 1, 3 and 5: with no server to reach, the start still counts, shows the main screen and keeps the default config. */
@RunWith(RobolectricTestRunner.class)
public class OfflineStartTest {
    @Test
    public void unreachableServerLeavesTheStartWorking() throws Exception {
        NewTabPageActivity activity = JobSupport.launch().get();
        // a refresh fails with the connection error (the start's own refresh and stats ping fail the same way)
        JobSupport.await(JobSupport.get(OmicronRepository.class).refreshOmicron().test()).assertError(IOException.class);
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        assertEquals(1, (int) JobSupport.get(AppLaunchCounter.class).launchCount().blockingGet());
        OmicronLocalDataSource stored = JobSupport.get(OmicronLocalDataSource.class);
        assertEquals("", stored.getConfigVersion().blockingGet());
        assertEquals(JobSupport.get(OmicronDefaultConfig.class).getDefaultConfig().blockingGet(),
                stored.getConfigWithDefaults().blockingGet());
        JobSupport.get(OmicronRepository.class).observeConfig().test()
                .assertValuesOnly(stored.getConfigWithDefaults().blockingGet());
    }
}
