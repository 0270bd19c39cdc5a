package ru.pelraro.portal.data.cookies;

import android.webkit.CookieManager;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import ru.pelraro.portal.util.Intrinsics;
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
    public final void a(SingleEmitter<List<WebViewCookie>> singleEmitter) {
        Intrinsics.b(singleEmitter, "singleEmitter");
        // getCookie returns null when the store holds nothing for the URL. That case, like a URL
        // HttpUrl cannot parse, leads to an empty list.
        String cookieHeader = CookieManager.getInstance().getCookie(this.url);
        ArrayList webViewCookies = new ArrayList();
        if (cookieHeader != null) {
            List<String> rawCookies = StringsKt.b(cookieHeader, new String[]{";"}, false, 0, 6, null);
            HttpUrl httpUrl = HttpUrl.parse(this.url);
            if (httpUrl != null) {
                for (String rawCookie : rawCookies) {
                    // Each piece is parsed on its own against httpUrl, which supplies domain and
                    // path. Pieces that Cookie.parse rejects are skipped.
                    Cookie parsedCookie = Cookie.parse(httpUrl, rawCookie);
                    if (parsedCookie != null) {
                        String name = parsedCookie.name();
                        Intrinsics.a(name, "parsedCookie.name()");
                        String value = parsedCookie.value();
                        Intrinsics.a(value, "parsedCookie.value()");
                        String domain = parsedCookie.domain();
                        Intrinsics.a(domain, "parsedCookie.domain()");
                        String path = parsedCookie.path();
                        Intrinsics.a(path, "parsedCookie.path()");
                        webViewCookies.add(new WebViewCookie(name, value, domain, path));
                    }
                }
            }
        }
        // Reached on every path through this method, so one list is always handed over, possibly
        // empty.
        singleEmitter.a(webViewCookies);
    }
}
