package ru.pelraro.portal.repository;

import androidx.annotation.NonNull;

import io.reactivex.Single;

/**
 * saveCount takes a long, matching the Long values observeCount returns.
 */
public interface CounterRepository {

    @NonNull
    Single<Long> observeCount();

    @NonNull
    io.reactivex.Completable saveCount(long count);

    /**
     * The stored app start time; this repository keeps it as its count.
     */
    @NonNull
    default Single<Long> getAppStartTime() {
        return observeCount();
    }
}
