/*
 * Builds the Retrofit client behind GoMailService in the constructor, the same way
 * AdMailServiceFactory does. It derives an OkHttpClient from the shared client with its own
 * timeouts and interceptors, then binds it to the HostProvider's host with Gson and RxJava 2
 * adapters. getGoMailService creates proxies from that one Retrofit instance.
 */
package ru.pelraro.portal.h.gomail;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.Retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import ru.pelraro.portal.remote.HostProvider;
import ru.pelraro.portal.h.interceptors.InterceptorFactory;
import ru.pelraro.portal.services.config.provider.model.TimeoutConfig;

public final class GoMailServiceFactory {

    private final Retrofit retrofit;
    private final HostProvider hostProvider;

    public GoMailServiceFactory(OkHttpClient httpClient,
                                HostProvider hostProvider,
                                TimeoutConfig timeoutConfig,
                                InterceptorFactory factory) {
        // This assignment has to come first, because createRetrofit reads hostProvider for the
        // base URL and would otherwise see null.
        this.hostProvider = hostProvider;
        // Only the user-agent interceptor is passed as a vararg, so it becomes the one network
        // interceptor added here.
        OkHttpClient okHttpClient = createHttpClient(httpClient, factory, timeoutConfig, factory.getUserAgentInterceptor());
        retrofit = createRetrofit(okHttpClient);
    }

    private Retrofit createRetrofit(OkHttpClient okHttpClient) {
        Gson gson = new GsonBuilder().create();

        // The base URL is fixed when this instance is built; Retrofit throws if its path does not
        // end in '/'.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(hostProvider.getHost())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();

        return retrofit;
    }

    private OkHttpClient createHttpClient(OkHttpClient httpClient, InterceptorFactory factory, TimeoutConfig config, Interceptor... interceptors) {
        // Deriving from the shared client keeps its pool and dispatcher, while the settings below
        // apply only to this copy.
        OkHttpClient.Builder builder = httpClient.newBuilder();

        // Both timeouts are taken as milliseconds, and OkHttp treats 0 as no timeout.
        builder.readTimeout(config.getReadTimeout(), TimeUnit.MILLISECONDS);
        builder.connectTimeout(config.getConnectTimeout(), TimeUnit.MILLISECONDS);

        // The logging interceptor is an application interceptor, so it sees the request before the
        // network interceptor adds User-Agent.
        builder.interceptors().add(factory.getLoggingInterceptor());

        for (Interceptor interceptor : interceptors) {
            // Network interceptors are skipped for responses served from cache.
            builder.networkInterceptors().add(interceptor);
        }

        OkHttpClient client = builder.build();
        return client;
    }

    public final GoMailService getGoMailService() {
        // A new proxy is made on every call over the same Retrofit and client.
        Object goMailService = this.retrofit.create(GoMailService.class);

        return (GoMailService) goMailService;
    }
}
