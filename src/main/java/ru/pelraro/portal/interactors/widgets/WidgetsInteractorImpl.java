package ru.pelraro.portal.interactors.widgets;

import b.a.b_2;
import b.a.l;
import b.a.u;

import c.d.b.i;

import ru.pelraro.portal.feed.FeedInteractor;
import ru.pelraro.portal.horoscope.HoroscopeInteractor;
import ru.pelraro.portal.location.GeoLocationCityInteractor;
import ru.pelraro.portal.model.City;
import ru.pelraro.portal.ui.main.widgets.delegated.horoscope.model.HoroscopeSign;

/**
 * Delegates every call. The "main" state here is the feed-shown setting of FeedInteractor, which
 * both updateMainState and observeMainFlag go through.
 */
public final class WidgetsInteractorImpl implements WidgetsInteractor {
    private final GeoLocationCityInteractor cityInteractor;
    private final HoroscopeInteractor horoscopeInteractor;
    private final FeedInteractor mainInteractor;

    public WidgetsInteractorImpl(GeoLocationCityInteractor cityInteractor, HoroscopeInteractor horoscopeInteractor, FeedInteractor mainInteractor) {
        i.b(cityInteractor, "cityInteractor");
        i.b(horoscopeInteractor, "horoscopeInteractor");
        i.b(mainInteractor, "mainInteractor");
        this.cityInteractor = cityInteractor;
        this.horoscopeInteractor = horoscopeInteractor;
        this.mainInteractor = mainInteractor;
    }

    @Override
    public b_2 updateMainState(boolean curState) {
        return mainInteractor.setFeedShown(curState);
    }

    @Override
    public l<City> observeSelectedCity() {
        // Exposes whatever observeCities emits as the selected city; nothing here filters or picks
        // among cities.
        return cityInteractor.observeCities();
    }

    @Override
    public u<HoroscopeSign> observeHoroscope() {
        return horoscopeInteractor.getSavedSign();
    }

    @Override
    public u<Boolean> observeMainFlag() {
        return mainInteractor.observeFeedShown();
    }

}
