/*
 * Always returns a new InformersFeatureConfig, so every configuration it builds reports mode
 * INFORMERS.
 */
package ru.pelraro.portal.services.config.provider;

import ru.pelraro.portal.services.config.provider.model.FeatureConfig;
import ru.pelraro.portal.services.config.provider.model.InformersFeatureConfig;

public class DefaultConfigFactory implements ConfigFactory {
    @Override
    public FeatureConfig create() {
        return new InformersFeatureConfig();
    }
}
