package ru.pelraro.portal.h.gomail;

import com.google.gson.f;
import com.google.gson.g;

import e.a.a.h;
import e.n;

import java.util.concurrent.TimeUnit;

import okhttp3.u;
import okhttp3.x;

import ru.pelraro.portal.remote.HostProvider;
import ru.pelraro.portal.h.interceptors.InterceptorFactory;
import ru.pelraro.portal.services.config.provider.model.TimeoutConfig;

/**
 * Builds one service from a base client plus host, timeouts and interceptors. The client and host
 * are fixed at construction, so later host changes need a new factory.
 */
public final class GoMailServiceFactory {

    private final n retrofit;
    private final HostProvider hostProvider;

    public GoMailServiceFactory(x httpClient,
                                HostProvider hostProvider,
                                TimeoutConfig timeoutConfig,
                                InterceptorFactory factory) {
        this.hostProvider = hostProvider;
        // hostProvider is assigned first because createRetrofit reads the host from it.
        x okHttpClient = createHttpClient(httpClient, factory, timeoutConfig, factory.getUserAgentInterceptor());
        retrofit = createRetrofit(okHttpClient);
    }

    private n createRetrofit(x okHttpClient) {
        f gson = new g().a();

        n retrofit = new n.a_2()
                .a(hostProvider.getHost())
                .a(e.b.a.a_2.a(gson))
                .a(h.a())
                .a(okHttpClient)
                .a();

        return retrofit;
    }

    /**
     * Config timeouts are read as milliseconds. The logging interceptor goes into a different list
     * from the varargs interceptors, which are added in the order given.
     */
    private x createHttpClient(x httpClient, InterceptorFactory factory, TimeoutConfig config, u... interceptors) {
        x.a_2 builder = httpClient.A();

        builder.c(config.getReadTimeout(), TimeUnit.MILLISECONDS);
        builder.b(config.getConnectTimeout(), TimeUnit.MILLISECONDS);

        builder.a().add(factory.getLoggingInterceptor());

        for (u interceptor : interceptors) {
            builder.b().add(interceptor);
        }

        x client = builder.c();
        return client;
    }

    /**
     * The cast relies on the stored instance returning an implementation of the requested
     * interface.
     */
    public final GoMailService getGoMailService() {
        Object goMailService = this.retrofit.a(GoMailService.class);

        return (GoMailService) goMailService;
    }
}
