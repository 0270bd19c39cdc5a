package ru.pelraro.portal.repository;

import androidx.annotation.NonNull;

import ru.pelraro.portal.data.cookies.WebViewCookie;

/**
 * All four observe methods share one element type. clearStats is the only method here that writes.
 */
public interface StatsRepository {

    @NonNull
    b.a.q<WebViewCookie> observeStatsA();

    @NonNull
    b.a.q<WebViewCookie> observeStatsB();

    @NonNull
    b.a.q<WebViewCookie> observeStatsC();

    @NonNull
    b.a.q<WebViewCookie> observeStatsD();

    @NonNull
    b.a.b_2 clearStats();
}
