/*
 * Implements the weather data source by returning the interactor's weather stream unchanged,
 * adding no caching, threading or mapping.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.weather.source;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.interactors.weather.ObserveWeatherInteractor;
import ru.pelraro.portal.model.WeatherData;

public final class WeatherDataSourceImpl implements WeatherDataSource {
    private final ObserveWeatherInteractor interactor;

    public WeatherDataSourceImpl(ObserveWeatherInteractor weatherInteractor) {
        Intrinsics.checkParameterIsNotNull(weatherInteractor, "weatherInteractor");
        this.interactor = weatherInteractor;
    }

    @Override
    public Observable<WeatherData> observeWeather() {
        // Each call asks the interactor again; whether callers share one stream depends on the
        // interactor.
        return this.interactor.getWeatherStream();
    }
}
