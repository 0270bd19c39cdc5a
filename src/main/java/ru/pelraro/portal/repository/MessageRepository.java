/*
 * City access contract. It saves one City, reads at most one City or one matching a LocationData,
 * and loads CitiesData for a query string and an int radius.
 */
package ru.pelraro.portal.repository;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import ru.pelraro.portal.model.City;
import ru.pelraro.portal.model.CitiesData;
import ru.pelraro.portal.model.LocationData;

public interface MessageRepository {

    @NonNull
    io.reactivex.Completable saveMessage(@NonNull City city);

    @NonNull
    io.reactivex.Maybe<City> observeMessages();

    @NonNull
    Single<CitiesData> loadMessage(@NonNull String query, int radius);

    @NonNull
    io.reactivex.Maybe<City> observeMessagesBy(@NonNull LocationData location);

}
