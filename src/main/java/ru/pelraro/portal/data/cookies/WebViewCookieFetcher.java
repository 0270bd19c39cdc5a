/*
 * Wraps the WebView cookie read in a lazy Single. CookieManager is not touched until subscription,
 * and every subscription reads again.
 */
package ru.pelraro.portal.data.cookies;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class WebViewCookieFetcher {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = "WebViewCookieFetcher";

    public final Single<List<WebViewCookie>> fetchCookies(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        // The CookieManager read runs on whichever thread subscribes, because no scheduler is
        // applied here.
        Single<List<WebViewCookie>> single = Single.create((SingleOnSubscribe) new CookieFetchOnSubscribe(url));
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.create { singleEm\u2026webViewCookies)\n        }");
        return single;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
