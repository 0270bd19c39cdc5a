package ru.pelraro.portal.interactors.widgets;

import b.a.b_2;
import b.a.l;
import b.a.u;

import ru.pelraro.portal.model.City;
import ru.pelraro.portal.ui.main.widgets.delegated.horoscope.model.HoroscopeSign;

/**
 * Widget view of city, horoscope and main-flag state; curState is the value to store.
 */
public interface WidgetsInteractor {

    b_2 updateMainState(boolean curState);

    l<City> observeSelectedCity();

    u<HoroscopeSign> observeHoroscope();

    u<Boolean> observeMainFlag();

}
