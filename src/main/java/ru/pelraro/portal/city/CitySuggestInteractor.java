package ru.pelraro.portal.city;

import b.a.b_2;
import b.a.q;

import ru.pelraro.portal.model.City;

public interface CitySuggestInteractor {
    /**
     * Emits the city to offer; the implementation emits the empty city when nothing should be
     * offered.
     */
    q<City> observeSelectedCity();

    b_2 suggestCity(City suggestedCity);

    b_2 selectCity(City suggestedCity);

}
