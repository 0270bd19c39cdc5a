/*
 * Builds a FeatureConfig; ConfigProviderImpl calls create on every lookup.
 */
package ru.pelraro.portal.services.config.provider;

import ru.pelraro.portal.services.config.provider.model.FeatureConfig;

public interface ConfigFactory {
    FeatureConfig create();
}
