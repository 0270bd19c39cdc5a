/*
 * Reads at most one InstallReferrer as a Maybe.
 */
package ru.pelraro.portal.repository;

import androidx.annotation.NonNull;

import ru.pelraro.portal.model.InstallReferrer;

public interface UnitRepository {
    @NonNull
    io.reactivex.Maybe<InstallReferrer> observeUnits();
}
