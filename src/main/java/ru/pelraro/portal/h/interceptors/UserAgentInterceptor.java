/*
 * Sets the User-Agent header on every request that passes through, using the string
 * UserAgentProvider returns at that moment. header() replaces any earlier value rather than adding
 * another.
 */
package ru.pelraro.portal.h.interceptors;

import okhttp3.Response;
import okhttp3.Interceptor;

import ru.pelraro.portal.remote.UserAgentProvider;

public final class UserAgentInterceptor implements Interceptor {

    private final UserAgentProvider userAgentProvider;

    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        // Proceeds with a copy of the request that carries the User-Agent header.
        Response response = chain.proceed(chain.request().newBuilder().header("User-Agent", this.userAgentProvider.getUserAgent()).build());
        return response;
    }

    public UserAgentInterceptor(UserAgentProvider userAgentProvider) {
        this.userAgentProvider = userAgentProvider;
    }
}
