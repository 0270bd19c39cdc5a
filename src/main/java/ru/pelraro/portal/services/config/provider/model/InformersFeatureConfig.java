/*
 * Fixed configuration whose mode is always INFORMERS.
 */
package ru.pelraro.portal.services.config.provider.model;

public final class InformersFeatureConfig implements FeatureConfig {
    @Override
    public Mode getMode() {
        return Mode.INFORMERS;
    }
}
