package ru.pelraro.portal.h.network;

import android.content.Context;

import java.io.File;

import okhttp3.x;

public final class HttpCacheFactory {

    public static final Companion Companion = new Companion();

    public final x createCache(Context context) {
        x.a_2 okHttpBuilder = new x.a_2();
        // 2 * 1024 * 1024 bytes.
        int cacheSize = 2097152;
        File cacheDir = context.getCacheDir();
        // Without a cache directory the client is still built, just without the HttpCache file.
        if (cacheDir != null) {
            File cacheFile = new File(cacheDir, "HttpCache");
            okHttpBuilder.a(new okhttp3.c_2(cacheFile, cacheSize));
        }

        x client = okHttpBuilder.c();
        return client;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
