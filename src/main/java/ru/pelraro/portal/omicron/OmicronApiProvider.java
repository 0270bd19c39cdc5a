/*
 * Wraps the construction of a Retrofit client for OmicronService. The constructor fixes the host,
 * timeouts, interceptors and JSON converter once, and the proxies that getApi returns all share
 * them. hostProvider is consulted only while the constructor runs.
 */
package ru.pelraro.portal.omicron;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.pelraro.portal.data.omicron.OmicronService;
import ru.pelraro.portal.remote.HostProvider;
import ru.pelraro.portal.h.interceptors.InterceptorFactory;
import ru.pelraro.portal.services.config.provider.model.TimeoutConfig;

public final class OmicronApiProvider {

    private final HostProvider hostProvider;
    private final Retrofit retrofit;

    public OmicronApiProvider(
            OkHttpClient httpClient,
            HostProvider hostProvider,
            TimeoutConfig networkConfigProvider,
            InterceptorFactory factory) {
        // Assigned first because createRetrofit, called next, reads hostProvider for the base URL.
        this.hostProvider = hostProvider;
        this.retrofit = createRetrofit(
                buildHttpClient(
                        httpClient,
                        factory,
                        networkConfigProvider,
                        factory.getUserAgentInterceptor()));
    }

    private Retrofit createRetrofit(OkHttpClient client) {
        Gson gson = new GsonBuilder().create();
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
        // Both timeouts are taken as milliseconds, and in OkHttp a value of 0 means no timeout.
        builder.readTimeout(networkConfigProvider.getReadTimeout(), TimeUnit.MILLISECONDS);
        builder.connectTimeout(networkConfigProvider.getConnectTimeout(), TimeUnit.MILLISECONDS);
        builder.interceptors().add(factory.getLoggingInterceptor());
        // Here the varargs array holds only the user-agent interceptor. Each entry is added as a
        // network interceptor, which sees the final request on the wire, including redirects.
        for (Interceptor interceptor : interceptors) {
            builder.networkInterceptors().add(interceptor);
        }
        OkHttpClient built = builder.build();
        return built;
    }

    public OmicronService getApi() {
        // Each call makes a new proxy object, but all proxies use the one Retrofit built in the
        // constructor.
        Object api = retrofit.create(OmicronService.class);
        return (OmicronService) api;
    }
}
