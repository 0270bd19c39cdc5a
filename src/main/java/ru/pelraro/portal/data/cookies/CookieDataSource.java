package ru.pelraro.portal.data.cookies;

import b.a.l;
import b.a.q;

import c.d.b.i;

import ru.pelraro.portal.util.SafeMap;

public final class CookieDataSource {
    private final WebViewCookieFetcher cookiesFetcher;
    private final SafeMap<CookieInfo, WebViewCookie> cookiesCache;

    public CookieDataSource(WebViewCookieFetcher cookiesFetcher, SafeMap<CookieInfo, WebViewCookie> cookiesCache) {
        i.b(cookiesFetcher, "cookiesFetcher");
        i.b(cookiesCache, "cookiesCache");
        this.cookiesFetcher = cookiesFetcher;
        this.cookiesCache = cookiesCache;
    }

    /**
     * Reads the WebView cookies for the URL, keeps only the one named in cookieInfo, and stores it
     * in cookiesCache under cookieInfo, the same key loadFromCache reads.
     */
    private final l<WebViewCookie> loadFromWebView(final CookieInfo cookieInfo) {
        l<WebViewCookie> cookieMaybe = this.cookiesFetcher.fetchCookies(cookieInfo.getUrl()).b(
                new CookieFilter(cookieInfo)
        ).a(new b.a.d.f() {
            public final l<WebViewCookie> a(WebViewCookie webViewCookie) {
                i.b(webViewCookie, "it");
                return cookiesCache.putAsync(cookieInfo, webViewCookie).a(
                        l.a(webViewCookie)
                );
            }

            @Override
            public Object b(Object o) {
                return a((WebViewCookie) o);
            }
        });
        i.a(cookieMaybe, "cookiesFetcher.getCookie\u2026st(it))\n                }");
        return cookieMaybe;
    }

    /**
     * The lookup goes by CookieInfo equality, so url and name must both match.
     */
    private final l<WebViewCookie> loadFromCache(CookieInfo cookieInfo) {
        return cookiesCache.getAsync(cookieInfo);
    }

    /**
     * The WebView is read even when the cache already holds a value, so a subscriber can receive
     * up to two cookies.
     */
    public final q<WebViewCookie> fetchCookies(CookieInfo cookieInfo) {
        i.b(cookieInfo, "cookieInfo");
        // Emits the cached cookie first, then the one read from the WebView.
        q<WebViewCookie> observable = q.a(loadFromCache(cookieInfo).d(), loadFromWebView(cookieInfo).d());
        i.a(observable, "Observable.concat(\n     \u2026.toObservable()\n        )");
        return observable;
    }
}
