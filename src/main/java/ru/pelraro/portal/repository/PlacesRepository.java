package ru.pelraro.portal.repository;

import androidx.annotation.NonNull;

import b.a.u;

import ru.pelraro.portal.model.City;
import ru.pelraro.portal.model.WeatherData;

/**
 * Places can be observed for all, nearby, or a given city.
 */
public interface PlacesRepository {
    @NonNull
    u<WeatherData> observeAllPlaces();

    @NonNull
    b.a.l<WeatherData> observeNearby();

    @NonNull
    u<WeatherData> observePlacesBy(@NonNull City city);
}
