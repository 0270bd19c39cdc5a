package ru.pelraro.portal.repository;

import io.reactivex.Observable;

import ru.pelraro.portal.data.cookies.WebViewCookie;

/**
 * Gives the session cookies the horoscope needs. SessionCookies implements it.
 */
public interface CookieRepository {

    /**
     * The "t" cookie of the auth host: the cached value first, then the one read from the WebView.
     */
    Observable<WebViewCookie> getTCookie();
}
