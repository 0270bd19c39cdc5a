/*
 * Builds the fallback RemoteConfig that OmicronLocalDataSource lays under stored values.
 */
package ru.pelraro.portal.data.omicron;

import io.reactivex.Single;

import ru.pelraro.portal.R;
import ru.pelraro.portal.resources.ResourceProvider;
import ru.pelraro.portal.model.RemoteConfig;

public final class OmicronDefaultConfig {
    private final ResourceProvider resourceManager;

    public OmicronDefaultConfig(ResourceProvider resourceManager) {
        this.resourceManager = resourceManager;
    }

    public final Single<RemoteConfig> getDefaultConfig() {
        // Eight arguments are fixed literals; only the last two, the ad values, come from integer
        // resources, which are read anew on each call.
        Single<RemoteConfig> defaultConfig = Single.just(new RemoteConfig(3000, 3000, false, 0, 0, "1F60A", "1F614", 0, this.resourceManager.getInteger(R.integer.default_ads_appears_first), this.resourceManager.getInteger(R.integer.default_ads_appearing_period)));
        return defaultConfig;
    }
}
