package ru.pelraro.portal.repository;

import androidx.annotation.NonNull;

import b.a.u;

import ru.pelraro.portal.model.LocationData;

/**
 * deleteVersion takes a long version. resetVersion and markViewed take no arguments.
 */
public interface FlagRepository {
    @NonNull
    u<Boolean> observeEnabled();

    @NonNull
    b.a.l<LocationData> observeVersion();

    @NonNull
    b.a.q<LocationData> observeVersions();

    @NonNull
    b.a.b_2 deleteVersion(long version);

    @NonNull
    b.a.b_2 resetVersion();

    @NonNull
    b.a.b_2 markViewed();
}
