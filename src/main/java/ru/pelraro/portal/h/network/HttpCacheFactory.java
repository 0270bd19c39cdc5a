/*
 * Builds a new OkHttpClient with a disk cache in the app's cache directory, whenever that
 * directory is available.
 */
package ru.pelraro.portal.h.network;

import android.content.Context;

import java.io.File;

import okhttp3.OkHttpClient;

public final class HttpCacheFactory {

    public static final Companion Companion = new Companion();

    public final OkHttpClient createCache(Context context) {
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        // 2097152 bytes is 2 × 1024 × 1024, so the cache holds at most 2 MiB.
        int cacheSize = 2097152;
        File cacheDir = context.getCacheDir();
        // When getCacheDir returns null, the client is built without a cache instead of failing.
        if (cacheDir != null) {
            File cacheFile = new File(cacheDir, "HttpCache");
            okHttpBuilder.cache(new okhttp3.Cache(cacheFile, cacheSize));
        }

        OkHttpClient client = okHttpBuilder.build();
        return client;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
