/*
 * Configuration reporting one of three modes: popular searches, informers or none.
 */
package ru.pelraro.portal.services.config.provider.model;

public interface FeatureConfig {
    FeatureConfig.Mode getMode();

    public static enum Mode {
        POPULAR_SEARCHES,
        INFORMERS,
        NONE;
    }
}
