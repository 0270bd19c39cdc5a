/*
 * Implements the widget operations by passing each call to one of three interactors. The feed
 * interactor handles the main flag, the city interactor the selected city, and the horoscope
 * interactor the saved sign. No state is kept here.
 */
package ru.pelraro.portal.interactors.widgets;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.feed.FeedInteractor;
import ru.pelraro.portal.horoscope.HoroscopeInteractor;
import ru.pelraro.portal.location.GeoLocationCityInteractor;
import ru.pelraro.portal.model.City;
import ru.pelraro.portal.ui.main.widgets.delegated.horoscope.model.HoroscopeSign;

public final class WidgetsInteractorImpl implements WidgetsInteractor {
    private final GeoLocationCityInteractor cityInteractor;
    private final HoroscopeInteractor horoscopeInteractor;
    private final FeedInteractor mainInteractor;

    public WidgetsInteractorImpl(GeoLocationCityInteractor cityInteractor, HoroscopeInteractor horoscopeInteractor, FeedInteractor mainInteractor) {
        Intrinsics.checkParameterIsNotNull(cityInteractor, "cityInteractor");
        Intrinsics.checkParameterIsNotNull(horoscopeInteractor, "horoscopeInteractor");
        Intrinsics.checkParameterIsNotNull(mainInteractor, "mainInteractor");
        this.cityInteractor = cityInteractor;
        this.horoscopeInteractor = horoscopeInteractor;
        this.mainInteractor = mainInteractor;
    }

    @Override
    public Completable updateMainState(boolean curState) {
        // Stores curState as the feed-shown value, which observeMainFlag reads back.
        return mainInteractor.setFeedShown(curState);
    }

    @Override
    public Maybe<City> observeSelectedCity() {
        // Empty when the city interactor emits no city.
        return cityInteractor.observeCities();
    }

    @Override
    public Single<HoroscopeSign> observeHoroscope() {
        // Returns the saved sign from the horoscope interactor.
        return horoscopeInteractor.getSavedSign();
    }

    @Override
    public Single<Boolean> observeMainFlag() {
        // Reads the value written through updateMainState.
        return mainInteractor.observeFeedShown();
    }

}
