/*
 * Reads the cookie string that Android's WebView CookieManager holds for a URL and turns it into a
 * list of WebViewCookie values, emitted once through a Single. The string is split on ";" and each
 * piece is parsed by OkHttp's Cookie.parse against the URL, so the domain and path are filled from
 * the URL when the piece does not carry them.
 */
package ru.pelraro.portal.data.cookies;

import android.webkit.CookieManager;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

final class CookieFetchOnSubscribe<T> implements SingleOnSubscribe<List<WebViewCookie>> {
    final String url;

    CookieFetchOnSubscribe(String url) {
        this.url = url;
    }

    @Override
    public final void subscribe(SingleEmitter<List<WebViewCookie>> singleEmitter) {
        Intrinsics.checkParameterIsNotNull(singleEmitter, "singleEmitter");
        // getCookie returns null when nothing is stored for the URL. The list then stays empty,
        // and the Single still succeeds with an empty list rather than failing.
        String cookieHeader = CookieManager.getInstance().getCookie(this.url);
        ArrayList webViewCookies = new ArrayList();
        if (cookieHeader != null) {
            // For example, "a=1; b=2" splits into "a=1" and " b=2", and each piece is parsed as a
            // separate cookie.
            List<String> rawCookies = StringsKt.split(cookieHeader, new String[]{";"}, false, 0);
            // HttpUrl.parse returns null for a string that is not a valid http or https URL, and
            // in that case no cookies are parsed.
            HttpUrl httpUrl = HttpUrl.parse(this.url);
            if (httpUrl != null) {
                for (String rawCookie : rawCookies) {
                    Cookie parsedCookie = Cookie.parse(httpUrl, rawCookie);
                    // Pieces that Cookie.parse rejects are skipped without error.
                    if (parsedCookie != null) {
                        String name = parsedCookie.name();
                        Intrinsics.checkExpressionValueIsNotNull(name, "parsedCookie.name()");
                        String value = parsedCookie.value();
                        Intrinsics.checkExpressionValueIsNotNull(value, "parsedCookie.value()");
                        String domain = parsedCookie.domain();
                        Intrinsics.checkExpressionValueIsNotNull(domain, "parsedCookie.domain()");
                        String path = parsedCookie.path();
                        Intrinsics.checkExpressionValueIsNotNull(path, "parsedCookie.path()");
                        webViewCookies.add(new WebViewCookie(name, value, domain, path));
                    }
                }
            }
        }
        singleEmitter.onSuccess(webViewCookies);
    }
}
