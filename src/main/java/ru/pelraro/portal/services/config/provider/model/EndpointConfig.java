/*
 * Exposes three URLs: home, search and suggestions.
 */
package ru.pelraro.portal.services.config.provider.model;

public interface EndpointConfig {
    String getHomeUrl();
    String getSearchUrl();
    String getSuggestUrl();
}
