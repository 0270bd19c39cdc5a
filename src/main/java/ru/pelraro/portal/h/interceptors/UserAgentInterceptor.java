package ru.pelraro.portal.h.interceptors;

import okhttp3.ac;
import okhttp3.u;

import ru.pelraro.portal.remote.UserAgentProvider;

/**
 * Sets User-Agent on every request that passes through, reading the value again for each request.
 */
public final class UserAgentInterceptor implements u {

    private final UserAgentProvider userAgentProvider;

    @Override
    public ac a(u.a_2 chain) {
        // Proceeds with a copy of the request that carries the User-Agent header.
        ac response = chain.a(chain.a().e().a("User-Agent", this.userAgentProvider.getUserAgent()).b());
        return response;
    }

    public UserAgentInterceptor(UserAgentProvider userAgentProvider) {
        this.userAgentProvider = userAgentProvider;
    }
}
