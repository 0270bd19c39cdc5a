/*
 * Assembles, once per instance, the Retrofit stack behind SuggestsService. The stack is a copy of
 * the shared OkHttpClient with its own timeouts and interceptors, a default Gson converter, an
 * RxJava2 call adapter and the base URL from hostProvider. getApi then produces typed proxies over
 * that fixed stack.
 */
package ru.pelraro.portal.suggests;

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

public final class SuggestsApiProvider {

    private final HostProvider hostProvider;

    private final Retrofit retrofit;

    public SuggestsApiProvider(
            OkHttpClient httpClient,
            HostProvider hostProvider,
            TimeoutConfig networkConfigProvider,
            InterceptorFactory factory) {

        this.hostProvider = hostProvider;
        // The host is fetched inside createRetrofit during construction, so the suggest host in
        // use is the one returned at that moment.
        this.retrofit = createRetrofit(
                buildHttpClient(
                        httpClient,
                        factory,
                        networkConfigProvider,
                        factory.getUserAgentInterceptor()));
    }

    private Retrofit createRetrofit(OkHttpClient client) {
        Gson gson = new GsonBuilder().create();
        // Relative endpoint paths such as sg_u are resolved against this base URL.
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
        // The passed client is left untouched; the copy shares its connection pool and dispatcher
        // but not the settings applied below.
        OkHttpClient.Builder builder = client.newBuilder();
        builder.readTimeout(networkConfigProvider.getReadTimeout(), TimeUnit.MILLISECONDS);
        builder.connectTimeout(networkConfigProvider.getConnectTimeout(), TimeUnit.MILLISECONDS);
        // Added to the application interceptors, which run once per call ahead of the network
        // interceptors added in the loop.
        builder.interceptors().add(factory.getLoggingInterceptor());
        for (Interceptor interceptor : interceptors) {
            builder.networkInterceptors().add(interceptor);
        }
        OkHttpClient built = builder.build();
        return built;
    }

    public SuggestsService getApi() {
        Object api = retrofit.create(SuggestsService.class);
        return (SuggestsService) api;
    }
}
