/*
 * Shared wrapper around an okhttp3 client that is built with three duration settings of 60, 30 and
 * 30 seconds. fetchBody sends a GET to a URL through execute and returns the string taken from the
 * response, or null when executing or reading throws IOException.
 */
package ru.pelraro.portal.util;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.aa;
import okhttp3.ab;
import okhttp3.ac;
import okhttp3.x;

public class HttpClient {
    /**
     * Built on the first getInstance call and reused after that.
     */
    private static HttpClient instance;

    private x client;

    public HttpClient() {
        client = new x.a_2()
                .b(60, TimeUnit.SECONDS)
                .c(30, TimeUnit.SECONDS)
                .d(30, TimeUnit.SECONDS)
                .c();
    }

    public static HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }

        return instance;
    }

    /**
     * Each constant makes a new request builder per call; fetchBody uses only GET.
     */
    private enum RequestMethod {
        POST {
            @Override
            protected aa.a_2 newRequestBuilder() {
                return new aa.a_2().a(new ab() {
                    @Override
                    public okhttp3.v a() {
                        return null;
                    }

                    @Override
                    public void a(d.d_2 sink) {

                    }
                });
            }
        },
        GET {
            @Override
            protected aa.a_2 newRequestBuilder() {
                return new aa.a_2().a();
            }
        };

        protected abstract aa.a_2 newRequestBuilder();
    }

    /**
     * Builds the request from the URL and runs it on the shared client; an IOException becomes
     * null, so callers only test for null.
     */
    private ac execute(String url, RequestMethod method) {
        try {
            aa request = method.newRequestBuilder()
                    .a(url)
                    .b();
            return client.a(request).a();
        } catch (IOException e) {
            return null;
        }
    }

    public String fetchBody(String url) {
        ac response = execute(url, RequestMethod.GET);
        try {
            // A null response returns null at once, and an IOException while reading also gives
            // null.
            return response == null ? null : response.h().e();
        } catch (IOException e) {
            return null;
        }
    }
}
