/*
 * Supplies the FeatureConfig, whose getMode selects one of three modes.
 */
package ru.pelraro.portal.services.config.provider;

import ru.pelraro.portal.services.config.provider.model.FeatureConfig;

public interface ConfigProvider {
    FeatureConfig getFeatureConfig();
}
