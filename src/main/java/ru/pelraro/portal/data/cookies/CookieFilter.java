/*
 * Serves as the flatMapMaybe step in CookieDataSource and reduces the list of cookies read for a
 * URL to at most one cookie.
 */
package ru.pelraro.portal.data.cookies;

import io.reactivex.Maybe;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

// Picks the first cookie whose name matches the requested one.
final class CookieFilter<T, R> implements io.reactivex.functions.Function {
    final CookieInfo cookieInfo;

    CookieFilter(CookieInfo cookieInfo) {
        this.cookieInfo = cookieInfo;
    }

    /**
     * Every match is collected before the first is taken. An empty list, or one with no match,
     * gives Maybe.empty(). When names repeat, the cookie earliest in the list wins.
     */
    public final Maybe<WebViewCookie> a(List<WebViewCookie> webViewCookies) {
        Intrinsics.checkParameterIsNotNull(webViewCookies, "webViewCookies");
        Iterable iterable = (Iterable) webViewCookies;
        Collection arrayList = new ArrayList();
        for (Object next : iterable) {
            if (Intrinsics.areEqual((Object) this.cookieInfo.getName(), (Object) ((WebViewCookie) next).getName())) {
                arrayList.add(next);
            }
        }
        List list = (List) arrayList;
        return list.isEmpty() ? Maybe.empty() : Maybe.just((WebViewCookie) list.get(0));
    }

    /**
     * RxJava calls this untyped entry point. It casts the input to a List and delegates to a.
     */
    @Override
    public Object apply(Object o) {
        return a((List) o);
    }
}
