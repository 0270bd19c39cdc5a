/*
 * Declares what the widgets need: the feed-shown flag to read and write, the selected city, and
 * the saved horoscope sign.
 */
package ru.pelraro.portal.interactors.widgets;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import ru.pelraro.portal.model.City;
import ru.pelraro.portal.ui.main.widgets.delegated.horoscope.model.HoroscopeSign;

public interface WidgetsInteractor {

    Completable updateMainState(boolean curState);

    Maybe<City> observeSelectedCity();

    Single<HoroscopeSign> observeHoroscope();

    Single<Boolean> observeMainFlag();

}
