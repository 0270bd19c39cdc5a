/*
 * City storage contract. It reads the saved city id, stores an id and a name, and records or
 * checks city names marked as disproved, each as a Single or a Completable.
 */
package ru.pelraro.portal.repository;

import androidx.annotation.NonNull;

import io.reactivex.Single;

public interface CityRepository {

    @NonNull
    Single<Integer> observeCityId();

    @NonNull
    Single<String> getDisprovedCityId(@NonNull String cityName);

    @NonNull
    io.reactivex.Completable saveDisprovedCity(@NonNull String cityName);

    @NonNull
    Single<Boolean> isCityDisproved(@NonNull String cityName);

    @NonNull
    io.reactivex.Completable saveCityId(int id);

    @NonNull
    io.reactivex.Completable saveCityName(@NonNull String name);

    final class DefaultImpls {
        // Substitutes the default argument when its bit is set in the mask.
        public static Single getDisprovedCityId(CityRepository cityRepository, String cityName, int defaultsMask, Object superMarker) {
            // A non-null superMarker is rejected with UnsupportedOperationException before any
            // argument is used.
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDisprovedCityId");
            }
            // Bit 1 marks cityName as omitted: mask 1 replaces the passed name with an empty
            // string, while mask 0 keeps it.
            if ((defaultsMask & 1) != 0) {
                cityName = "";
            }
            return cityRepository.getDisprovedCityId(cityName);
        }
    }
}
