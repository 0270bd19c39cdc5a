/*
 * Builds the value of a Cookie request header by joining "name=value" pairs with "; ".
 * WebViewCookie's empty constant marks a missing cookie: formatting it gives an empty string, and
 * passing it to buildHeader blanks the whole header.
 */
package ru.pelraro.portal.data.cookies;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.IOException;

public final class CookieHeaderBuilder {
    public final String formatCookie(WebViewCookie cookie) {
        Intrinsics.checkParameterIsNotNull(cookie, "cookie");
        // The comparison with the empty constant is by value. Any other cookie is reduced to name
        // and value, and its domain and path are dropped.
        return !Intrinsics.areEqual(cookie, WebViewCookie.Companion.getEmpty()) ? cookie.getName() + "=" + cookie.getValue() : "";
    }

    public final String buildHeader(WebViewCookie... cookies) throws IOException {
        Intrinsics.checkParameterIsNotNull(cookies, "cookies");
        // Any empty cookie makes the whole header empty.
        for (WebViewCookie cookie : cookies) {
            if (Intrinsics.areEqual(cookie, WebViewCookie.Companion.getEmpty())) {
                return "";
            }
        }

        final class CookieFormatFunction extends Lambda<String> implements kotlin.jvm.functions.Function1<WebViewCookie, String> {
            CookieFormatFunction() {
                super(1);
            }

            @Override
            public final String invoke(WebViewCookie cookie) {
                Intrinsics.checkParameterIsNotNull(cookie, "it");
                return formatCookie(cookie);
            }
        }
        // For example, cookies a=1 and b=2 give "a=1; b=2". A limit of -1 means no truncation, so
        // the "..." marker is never added, and zero cookies give "".
        return kotlin.collections.ArraysKt.joinToString(cookies, (CharSequence) "; ", "", "", -1, "...", (kotlin.jvm.functions.Function1) new CookieFormatFunction());
    }
}
