package ru.pelraro.portal.util;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.OkHttpClient;

/**
 * Fetches response bodies with one shared client; failures give null instead of throwing.
 */
public class HttpClient {
    private static HttpClient instance;

    private OkHttpClient client;

    public HttpClient() {
        client = new OkHttpClient.Builder()
                .b(60, TimeUnit.SECONDS)
                .c(30, TimeUnit.SECONDS)
                .d(30, TimeUnit.SECONDS)
                .c();
    }

    /**
     * Lazy shared instance; the public constructor still allows separate clients.
     */
    public static HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }

        return instance;
    }

    private enum RequestMethod {
        POST {
            @Override
            protected Request.Builder newRequestBuilder() {
                return new Request.Builder().post(new RequestBody() {
                    @Override
                    public okhttp3.MediaType contentType() {
                        return null;
                    }

                    @Override
                    public void writeTo(okio.BufferedSink sink) {

                    }
                });
            }
        },
        GET {
            @Override
            protected Request.Builder newRequestBuilder() {
                return new Request.Builder().get();
            }
        };

        protected abstract Request.Builder newRequestBuilder();
    }

    private Response execute(String url, RequestMethod method) {
        try {
            Request request = method.newRequestBuilder()
                    .a(url)
                    .b();
            // An IOException while sending gives null, which fetchBody passes on.
            return client.a(request).a();
        } catch (IOException e) {
            return null;
        }
    }

    public String fetchBody(String url) {
        Response response = execute(url, RequestMethod.GET);
        try {
            // A failed request and a failed body read both give null, so callers cannot tell them
            // apart.
            return response == null ? null : response.h().e();
        } catch (IOException e) {
            return null;
        }
    }
}
