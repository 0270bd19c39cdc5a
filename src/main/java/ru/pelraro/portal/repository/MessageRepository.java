package ru.pelraro.portal.repository;

import androidx.annotation.NonNull;

import b.a.u;

import ru.pelraro.portal.model.City;
import ru.pelraro.portal.model.CitiesData;
import ru.pelraro.portal.model.LocationData;

/**
 * loadMessage takes a query and an integer radius. observeMessagesBy takes a location, while
 * observeMessages takes nothing.
 */
public interface MessageRepository {

    @NonNull
    b.a.b_2 saveMessage(@NonNull City city);

    @NonNull
    b.a.l<City> observeMessages();

    @NonNull
    u<CitiesData> loadMessage(@NonNull String query, int radius);

    @NonNull
    b.a.l<City> observeMessagesBy(@NonNull LocationData location);

}
