package ru.pelraro.portal.h.interceptors;

import okhttp3.a.a_2;
import okhttp3.u;

import ru.pelraro.portal.remote.UserAgentProvider;
import ru.pelraro.portal.services.log.ConsoleLogger;

public final class InterceptorFactoryImpl implements InterceptorFactory {

    private final ConsoleLogger debugLogger;
    private final UserAgentProvider userAgentProvider;

    /**
     * Each call makes a new interceptor, and every message it emits goes to debugLogger.
     */
    @Override
    public u getLoggingInterceptor() {
        a_2 loggingInterceptor = new a_2(new a_2.b_2() {
            @Override
            public final void a(String message) {
                ConsoleLogger logger = InterceptorFactoryImpl.this.debugLogger;
                logger.log(message);
            }
        });
        loggingInterceptor.a(a_2.a_3.BODY);
        return loggingInterceptor;
    }

    /**
     * Each call makes a new interceptor that shares the one userAgentProvider.
     */
    @Override
    public u getUserAgentInterceptor() {
        return new UserAgentInterceptor(this.userAgentProvider);
    }

    public InterceptorFactoryImpl(ConsoleLogger debugLogger, UserAgentProvider userAgentProvider) {
        this.debugLogger = debugLogger;
        this.userAgentProvider = userAgentProvider;
    }
}
