/*
 * WeatherData lookups: all places and per-City as a Single, and nearby as a Maybe, which can
 * complete with no value.
 */
package ru.pelraro.portal.repository;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import ru.pelraro.portal.model.City;
import ru.pelraro.portal.model.WeatherData;

public interface PlacesRepository {
    @NonNull
    Single<WeatherData> observeAllPlaces();

    @NonNull
    io.reactivex.Maybe<WeatherData> observeNearby();

    @NonNull
    Single<WeatherData> observePlacesBy(@NonNull City city);
}
