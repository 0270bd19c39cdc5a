package ru.pelraro.portal.h.interceptors;

import okhttp3.u;

/**
 * Supplies the two interceptors that each service factory here installs on its client.
 */
public interface InterceptorFactory {

    u getLoggingInterceptor();

    u getUserAgentInterceptor();
}
