/*
 * Single query, observeAds, yielding at most one PhoneBrand as a Maybe.
 */
package ru.pelraro.portal.repository;

import androidx.annotation.NonNull;

import ru.pelraro.portal.model.PhoneBrand;

public interface AdsRepository {
    @NonNull
    io.reactivex.Maybe<PhoneBrand> observeAds();
}
