/*
 * Settings contract. A stored timestamp and count have Single getters and Completable setters, and
 * visibility and limit values are read-only. Among the flag operations, setFlag is the only
 * synchronous write, beside the Completable saveFlag and resetFlag. isEnabled pairs with enable
 * and reset.
 */
package ru.pelraro.portal.repository;

import androidx.annotation.NonNull;

import io.reactivex.Single;

public interface SettingsRepository {
    @NonNull
    Single<Long> getTimestamp();

    @NonNull
    io.reactivex.Completable setTimestamp(long timestamp);

    @NonNull
    Single<Integer> getCount();

    @NonNull
    io.reactivex.Completable setCount(int count);

    @NonNull
    Single<Boolean> isVisible();

    @NonNull
    Single<Integer> getLimit();

    @NonNull
    Single<Boolean> isFlagOn();

    @NonNull
    io.reactivex.Completable resetFlag();

    void setFlag(boolean flag);

    @NonNull
    io.reactivex.Completable saveFlag(boolean flag);

    @NonNull
    Single<Boolean> isEnabled();

    @NonNull
    io.reactivex.Completable enable();

    @NonNull
    io.reactivex.Completable reset();
}
