/*
 * Reactive contract: a Single enabled flag and LocationData read as at most one value or as a
 * stream. Completables delete one entry by version number, reset, or mark as viewed.
 */
package ru.pelraro.portal.repository;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import ru.pelraro.portal.model.LocationData;

public interface FlagRepository {
    @NonNull
    Single<Boolean> observeEnabled();

    @NonNull
    io.reactivex.Maybe<LocationData> observeVersion();

    @NonNull
    io.reactivex.Observable<LocationData> observeVersions();

    @NonNull
    io.reactivex.Completable deleteVersion(long version);

    @NonNull
    io.reactivex.Completable resetVersion();

    @NonNull
    io.reactivex.Completable markViewed();
}
