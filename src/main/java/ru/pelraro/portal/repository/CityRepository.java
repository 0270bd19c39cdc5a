package ru.pelraro.portal.repository;

import androidx.annotation.NonNull;

import b.a.u;

public interface CityRepository {

    @NonNull
    u<Integer> observeCityId();

    @NonNull
    u<String> getDisprovedCityId(@NonNull String cityName);

    @NonNull
    b.a.b_2 saveDisprovedCity(@NonNull String cityName);

    @NonNull
    u<Boolean> isCityDisproved(@NonNull String cityName);

    @NonNull
    b.a.b_2 saveCityId(int id);

    @NonNull
    b.a.b_2 saveCityName(@NonNull String name);

    /**
     * Bit 1 of the mask stands for cityName, the first argument after the receiver.
     */
    final class DefaultImpls {
        // Substitutes the default argument when its bit is set in the mask.
        public static u getDisprovedCityId(CityRepository cityRepository, String cityName, int defaultsMask, Object superMarker) {
            // A non-null superMarker always throws, before the mask is read.
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDisprovedCityId");
            }
            // Masks 1 and 3 replace cityName, while masks 0 and 2 pass it through unchanged.
            if ((defaultsMask & 1) != 0) {
                cityName = "";
            }
            return cityRepository.getDisprovedCityId(cityName);
        }
    }
}
