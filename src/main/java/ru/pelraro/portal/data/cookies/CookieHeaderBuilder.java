package ru.pelraro.portal.data.cookies;

import c.d.b.i;
import c.d.b.j;

import java.io.IOException;

public final class CookieHeaderBuilder {
    /**
     * Equality is by value, so any cookie whose four fields equal the empty cookie's fields also
     * yields "".
     */
    public final String formatCookie(WebViewCookie cookie) {
        i.b(cookie, "cookie");
        return !i.a(cookie, WebViewCookie.Companion.getEmpty()) ? cookie.getName() + "=" + cookie.getValue() : "";
    }

    public final String buildHeader(WebViewCookie... cookies) throws IOException {
        i.b(cookies, "cookies");
        // Any empty cookie makes the whole header empty.
        for (WebViewCookie cookie : cookies) {
            if (i.a(cookie, WebViewCookie.Companion.getEmpty())) {
                return "";
            }
        }

        // Because of the loop above, formatCookie never sees the empty cookie here, so its ""
        // branch is not reached from this method.
        final class CookieFormatFunction extends j implements c.d.a.b_2<WebViewCookie, String> {
            CookieFormatFunction() {
                super(1);
            }

            @Override
            public final String a(WebViewCookie cookie) {
                i.b(cookie, "it");
                return formatCookie(cookie);
            }
        }
        return c.a.b_2.a(cookies, (CharSequence) "; ", null, null, 0, null, (c.d.a.b_2) new CookieFormatFunction(), 30, null);
    }
}
