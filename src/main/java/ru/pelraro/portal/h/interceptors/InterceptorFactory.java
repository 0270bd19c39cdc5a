/*
 * Supplies the two OkHttp interceptors that the service factories install.
 */
package ru.pelraro.portal.h.interceptors;

import okhttp3.Interceptor;

public interface InterceptorFactory {

    Interceptor getLoggingInterceptor();

    Interceptor getUserAgentInterceptor();
}
