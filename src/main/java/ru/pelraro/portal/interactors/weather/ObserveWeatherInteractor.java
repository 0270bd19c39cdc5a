/*
 * Builds a weather stream from the places repository. It first emits nearby weather. It then emits
 * weather for the selected city, or the all-places result when no city is selected. Every
 * repository call subscribes on the injected subscribe scheduler and delivers on the injected
 * observe scheduler. The result is cold, so each subscription repeats the lookups.
 */
package ru.pelraro.portal.interactors.weather;

import io.reactivex.functions.Function;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.location.GeoLocationCityInteractor;
import ru.pelraro.portal.model.City;
import ru.pelraro.portal.model.WeatherData;
import ru.pelraro.portal.repository.PlacesRepository;

public final class ObserveWeatherInteractor {

    private final PlacesRepository weatherRepo;
    private final GeoLocationCityInteractor cityInteractor;
    /**
     * Used by subscribeOn on each repository call.
     */
    private final Scheduler subscribeScheduler;
    /**
     * Used by observeOn on each repository call.
     */
    private final Scheduler observeScheduler;

    public ObserveWeatherInteractor(PlacesRepository weatherRepo, GeoLocationCityInteractor cityInteractor, Scheduler subscribeScheduler, Scheduler observeScheduler) {
        Intrinsics.checkParameterIsNotNull(weatherRepo, "weatherRepo");
        Intrinsics.checkParameterIsNotNull(cityInteractor, "cityInteractor");
        Intrinsics.checkParameterIsNotNull(subscribeScheduler, "subscribeScheduler");
        Intrinsics.checkParameterIsNotNull(observeScheduler, "observeScheduler");
        this.weatherRepo = weatherRepo;
        this.cityInteractor = cityInteractor;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    /**
     * Completes empty when no city is emitted, which lets getWeatherStream switch to loadWeather.
     */
    private Maybe<WeatherData> observeCityWeather() {
        Maybe weather = this.cityInteractor.observeCities().flatMap((Function) new Function() {

            public final Maybe observeWeatherFor(City selectedCity) {
                Intrinsics.checkParameterIsNotNull(selectedCity, "selectedCity");
                // toMaybe turns the city's weather into a Maybe so that it fits the flatMap on the
                // city Maybe.
                return ObserveWeatherInteractor.this.weatherRepo.observePlacesBy(selectedCity).subscribeOn(subscribeScheduler).observeOn(observeScheduler).toMaybe();
            }

            @Override
            public Object apply(Object object) {
                return this.observeWeatherFor((City) object);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull((Object) weather, "cityInteractor.getSelect…Maybe()\n                }");
        return weather;
    }

    private Single<WeatherData> loadWeather() {
        Single<WeatherData> single = this.weatherRepo.observeAllPlaces().subscribeOn(subscribeScheduler).observeOn(observeScheduler);
        Intrinsics.checkExpressionValueIsNotNull((Object) single, "weatherRepo.loadWeatherB\u2026serveOn(observeScheduler)");
        return single;
    }

    public final Observable<WeatherData> getWeatherStream() {
        // Falls back to loadWeather() when no city is selected.
        Single<WeatherData> single = observeCityWeather().switchIfEmpty((SingleSource)loadWeather());
        // concat subscribes to the city stream only after the nearby source completes. If the
        // nearby source fails, the stream ends with that error and the city or fallback weather is
        // never requested.
        Observable stream = Observable.concat((ObservableSource)this.weatherRepo.observeNearby().subscribeOn(subscribeScheduler).observeOn(observeScheduler).toObservable(), (ObservableSource)single.toObservable());
        Intrinsics.checkExpressionValueIsNotNull((Object)stream, "Observable.concat(\n     \u2026.toObservable()\n        )");
        return stream;
    }
}
