package ru.pelraro.portal.remote;

/**
 * Gives the host (base url) of one backend. Implementations read it from resources or from the
 * dev-menu preferences; several are registered in Koin under different names.
 */
public interface HostProvider {
    String getHost();

    /** The same host, under the name AvatarUrlProvider reads it by. */
    default String getBaseUrl() {
        return getHost();
    }

    /** The same host, under the name ApiHostUrlSource gives it by. */
    default String getHostUrl() {
        return getHost();
    }
}
