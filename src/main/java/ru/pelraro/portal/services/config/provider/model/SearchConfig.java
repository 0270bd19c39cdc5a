package ru.pelraro.portal.services.config.provider.model;

/**
 * An endpoint set that also carries a display label.
 */
public interface SearchConfig extends EndpointConfig {
    String getLabel();
}
