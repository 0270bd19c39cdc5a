package ru.pelraro.portal.data.cookies;

import b.a.u;
import b.a.x;

import c.d.b.g;
import c.d.b.i;

import java.util.List;

public final class WebViewCookieFetcher {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = "WebViewCookieFetcher";

    /**
     * The WebView cookie store is read in CookieFetchOnSubscribe for this url; this method only
     * wraps that.
     */
    public final u<List<WebViewCookie>> fetchCookies(String url) {
        i.b(url, "url");
        u<List<WebViewCookie>> single = u.a((x) new CookieFetchOnSubscribe(url));
        i.a(single, "Single.create { singleEm\u2026webViewCookies)\n        }");
        return single;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(g marker) {
            this();
        }
    }
}
