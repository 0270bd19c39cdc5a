/*
 * Emits a requested cookie, first from a cache and then from the WebView cookie store.
 * fetchCookies concatenates a cache lookup with a WebView load. The WebView path reads every
 * cookie for the URL, keeps the first one whose name matches, writes it into the cache and then
 * emits it. Because concat subscribes to its sources in order, the cache read finishes before the
 * WebView read starts, so a subscriber can see up to two values, the cached one and then the fresh
 * one.
 */
package ru.pelraro.portal.data.cookies;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.util.SafeMap;

public final class CookieDataSource {
    private final WebViewCookieFetcher cookiesFetcher;
    private final SafeMap<CookieInfo, WebViewCookie> cookiesCache;

    public CookieDataSource(WebViewCookieFetcher cookiesFetcher, SafeMap<CookieInfo, WebViewCookie> cookiesCache) {
        Intrinsics.checkParameterIsNotNull(cookiesFetcher, "cookiesFetcher");
        Intrinsics.checkParameterIsNotNull(cookiesCache, "cookiesCache");
        this.cookiesFetcher = cookiesFetcher;
        this.cookiesCache = cookiesCache;
    }

    /**
     * When no cookie has the requested name, CookieFilter yields an empty Maybe, so nothing is
     * cached and nothing is emitted. andThen waits for the cache write to finish before the cookie
     * goes downstream, so the cache already holds the cookie when a subscriber sees it.
     */
    private final Maybe<WebViewCookie> loadFromWebView(final CookieInfo cookieInfo) {
        Maybe<WebViewCookie> cookieMaybe = this.cookiesFetcher.fetchCookies(cookieInfo.getUrl()).flatMapMaybe(
                new CookieFilter(cookieInfo)
        ).flatMap(new io.reactivex.functions.Function() {
            public final Maybe<WebViewCookie> a(WebViewCookie webViewCookie) {
                Intrinsics.checkParameterIsNotNull(webViewCookie, "it");
                return cookiesCache.putAsync(cookieInfo, webViewCookie).andThen(
                        Maybe.just(webViewCookie)
                );
            }

            @Override
            public Object apply(Object o) {
                return a((WebViewCookie) o);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(cookieMaybe, "cookiesFetcher.getCookie\u2026st(it))\n                }");
        return cookieMaybe;
    }

    private final Maybe<WebViewCookie> loadFromCache(CookieInfo cookieInfo) {
        return cookiesCache.getAsync(cookieInfo);
    }

    /**
     * With nothing cached, only the WebView value appears, and if both sources are empty the
     * observable completes with no items. An error from the cache lookup ends the stream before
     * the WebView is queried.
     */
    public final Observable<WebViewCookie> fetchCookies(CookieInfo cookieInfo) {
        Intrinsics.checkParameterIsNotNull(cookieInfo, "cookieInfo");
        // Emits the cached cookie first, then the one read from the WebView.
        Observable<WebViewCookie> observable = Observable.concat(loadFromCache(cookieInfo).toObservable(), loadFromWebView(cookieInfo).toObservable());
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.concat(\n     \u2026.toObservable()\n        )");
        return observable;
    }
}
