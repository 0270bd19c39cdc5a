/*
 * Four streams of WebViewCookie values, observeStatsA to observeStatsD, with identical signatures,
 * plus one Completable, clearStats.
 */
package ru.pelraro.portal.repository;

import androidx.annotation.NonNull;

import ru.pelraro.portal.data.cookies.WebViewCookie;

public interface StatsRepository {

    @NonNull
    io.reactivex.Observable<WebViewCookie> observeStatsA();

    @NonNull
    io.reactivex.Observable<WebViewCookie> observeStatsB();

    @NonNull
    io.reactivex.Observable<WebViewCookie> observeStatsC();

    @NonNull
    io.reactivex.Observable<WebViewCookie> observeStatsD();

    @NonNull
    io.reactivex.Completable clearStats();
}
