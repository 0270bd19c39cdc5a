/*
 * Builds one Retrofit instance for the MrdsAnalyticsApi interface and hands out proxies for it.
 * The constructor derives an HTTP client from the shared one, applies the configured timeouts and
 * interceptors, and then binds that client to the host read from hostProvider. getApi only turns
 * this fixed configuration into a typed client.
 */
package ru.pelraro.portal.analytics;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.pelraro.portal.data.analytics.api.MrdsAnalyticsApi;
import ru.pelraro.portal.remote.HostProvider;
import ru.pelraro.portal.h.interceptors.InterceptorFactory;
import ru.pelraro.portal.services.config.provider.model.TimeoutConfig;

public final class AnalyticsApiProvider {
    private final HostProvider hostProvider;
    private final Retrofit retrofit;

    public AnalyticsApiProvider(
            OkHttpClient httpClient,
            HostProvider hostProvider,
            TimeoutConfig networkConfigProvider,
            InterceptorFactory factory) {
        // hostProvider must be assigned before createRetrofit runs, because createRetrofit reads
        // the base URL from it.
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
        // The host is read once here, so a later change in what hostProvider returns does not
        // reach this Retrofit. A base URL with a path must end in '/', or Retrofit throws while
        // building.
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
        // newBuilder leaves the passed client unchanged and shares its connection pool and
        // dispatcher, so only the copy gets these timeouts and interceptors.
        OkHttpClient.Builder builder = client.newBuilder();
        builder.readTimeout(networkConfigProvider.getReadTimeout(), TimeUnit.MILLISECONDS);
        builder.connectTimeout(networkConfigProvider.getConnectTimeout(), TimeUnit.MILLISECONDS);
        builder.interceptors().add(factory.getLoggingInterceptor());
        for (Interceptor interceptor : interceptors) {
            builder.networkInterceptors().add(interceptor);
        }
        OkHttpClient built = builder.build();
        return built;
    }

    public MrdsAnalyticsApi getApi() {
        Object api = retrofit.create(MrdsAnalyticsApi.class);
        return (MrdsAnalyticsApi) api;
    }
}
