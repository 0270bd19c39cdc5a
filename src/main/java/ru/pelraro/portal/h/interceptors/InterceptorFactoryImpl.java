/*
 * Creates new interceptors on every call: a body-level HttpLoggingInterceptor that forwards each
 * line to ConsoleLogger, and a UserAgentInterceptor backed by UserAgentProvider. Both service
 * factories call both methods, so each client gets its own instances.
 */
package ru.pelraro.portal.h.interceptors;

import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.Interceptor;

import ru.pelraro.portal.remote.UserAgentProvider;
import ru.pelraro.portal.services.log.ConsoleLogger;

public final class InterceptorFactoryImpl implements InterceptorFactory {

    private final ConsoleLogger debugLogger;
    private final UserAgentProvider userAgentProvider;

    @Override
    public Interceptor getLoggingInterceptor() {
        // The anonymous Logger reaches debugLogger through the outer instance each time a line is
        // logged.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public final void log(String message) {
                ConsoleLogger logger = InterceptorFactoryImpl.this.debugLogger;
                logger.log(message);
            }
        });
        // BODY logs the request and response lines, their headers and their bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return loggingInterceptor;
    }

    @Override
    public Interceptor getUserAgentInterceptor() {
        // The provider is shared, but each call wraps it in a new interceptor.
        return new UserAgentInterceptor(this.userAgentProvider);
    }

    public InterceptorFactoryImpl(ConsoleLogger debugLogger, UserAgentProvider userAgentProvider) {
        this.debugLogger = debugLogger;
        this.userAgentProvider = userAgentProvider;
    }
}
