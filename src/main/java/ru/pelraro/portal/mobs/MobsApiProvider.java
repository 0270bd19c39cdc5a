/*
 * Configures a Retrofit client for MobsService once, at construction. The given OkHttpClient is
 * copied with millisecond timeouts from TimeoutConfig, the interceptor from getLoggingInterceptor
 * as an application interceptor and the user-agent interceptor as a network interceptor. That copy
 * is then paired with the host from hostProvider and a default Gson converter.
 */
package ru.pelraro.portal.mobs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.pelraro.portal.remote.HostProvider;
import ru.pelraro.portal.h.interceptors.InterceptorFactory;
import ru.pelraro.portal.services.config.provider.model.TimeoutConfig;

public final class MobsApiProvider {
    private final HostProvider hostProvider;

    private final Retrofit retrofit;

    public MobsApiProvider(
            OkHttpClient httpClient,
            HostProvider hostProvider,
            TimeoutConfig networkConfigProvider,
            InterceptorFactory factory) {
        this.hostProvider = hostProvider;
        this.retrofit = createRetrofit(
                buildHttpClient(
                        httpClient,
                        factory,
                        networkConfigProvider,
                        factory.getUserAgentInterceptor()));
    }

    private Retrofit createRetrofit(OkHttpClient client) {
        // A default Gson uses field names as JSON keys unchanged and leaves out null fields when
        // it writes request bodies.
        Gson gson = new GsonBuilder().create();
        // RxJava2CallAdapterFactory.create() makes each Single run its request on the thread that
        // subscribes, so callers choose the scheduler.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(hostProvider.getHost())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
        return retrofit;
    }

    private OkHttpClient buildHttpClient(OkHttpClient client,
                              InterceptorFactory factory,
                              TimeoutConfig networkConfigProvider,
                              Interceptor... interceptors) {
        OkHttpClient.Builder builder = client.newBuilder();
        builder.readTimeout(networkConfigProvider.getReadTimeout(), TimeUnit.MILLISECONDS);
        builder.connectTimeout(networkConfigProvider.getConnectTimeout(), TimeUnit.MILLISECONDS);
        // Application interceptors run once per call, before the network interceptors. This one
        // therefore sees the request before any changes the network interceptors make, and network
        // interceptors also run for each redirect.
        builder.interceptors().add(factory.getLoggingInterceptor());
        for (Interceptor interceptor : interceptors) {
            builder.networkInterceptors().add(interceptor);
        }
        OkHttpClient built = builder.build();
        return built;
    }

    public MobsService getApi() {
        Object api = retrofit.create(MobsService.class);
        return (MobsService) api;
    }
}
