/*
 * Declares reactive operations: a stream of cities to suggest, plus two completables that act on a
 * given city.
 */
package ru.pelraro.portal.city;

import io.reactivex.Completable;
import io.reactivex.Observable;

import ru.pelraro.portal.model.City;

public interface CitySuggestInteractor {
    Observable<City> observeSelectedCity();

    Completable suggestCity(City suggestedCity);

    Completable selectCity(City suggestedCity);

}
