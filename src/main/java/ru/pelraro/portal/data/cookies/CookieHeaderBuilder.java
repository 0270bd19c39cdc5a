package ru.pelraro.portal.data.cookies;

import ru.pelraro.portal.util.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.IOException;

public final class CookieHeaderBuilder {
    /**
     * Equality is by value, so any cookie whose four fields equal the empty cookie's fields also
     * yields "".
     */
    public final String formatCookie(WebViewCookie cookie) {
        Intrinsics.b(cookie, "cookie");
        return !Intrinsics.a(cookie, WebViewCookie.Companion.getEmpty()) ? cookie.getName() + "=" + cookie.getValue() : "";
    }

    public final String buildHeader(WebViewCookie... cookies) throws IOException {
        Intrinsics.b(cookies, "cookies");
        // Any empty cookie makes the whole header empty.
        for (WebViewCookie cookie : cookies) {
            if (Intrinsics.a(cookie, WebViewCookie.Companion.getEmpty())) {
                return "";
            }
        }

        // Because of the loop above, formatCookie never sees the empty cookie here, so its ""
        // branch is not reached from this method.
        final class CookieFormatFunction extends Lambda implements kotlin.jvm.functions.Function1<WebViewCookie, String> {
            CookieFormatFunction() {
                super(1);
            }

            @Override
            public final String a(WebViewCookie cookie) {
                Intrinsics.b(cookie, "it");
                return formatCookie(cookie);
            }
        }
        return kotlin.collections.CollectionsKt.a(cookies, (CharSequence) "; ", null, null, 0, null, (kotlin.jvm.functions.Function1) new CookieFormatFunction(), 30, null);
    }
}
