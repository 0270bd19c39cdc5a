package ru.pelraro.portal.interactors.weather;

import b.a.d.f;
import b.a.l;
import b.a.q;
import b.a.r;
import b.a.t;
import b.a.u;
import b.a.y;

import c.d.b.i;

import ru.pelraro.portal.location.GeoLocationCityInteractor;
import ru.pelraro.portal.model.City;
import ru.pelraro.portal.model.WeatherData;
import ru.pelraro.portal.repository.PlacesRepository;

/**
 * Builds the weather stream from nearby weather plus either the selected city's places or all
 * places. Both injected schedulers are applied to each repository call.
 */
public final class ObserveWeatherInteractor {

    private final PlacesRepository weatherRepo;
    private final GeoLocationCityInteractor cityInteractor;
    private final t subscribeScheduler;
    private final t observeScheduler;

    public ObserveWeatherInteractor(PlacesRepository weatherRepo, GeoLocationCityInteractor cityInteractor, t subscribeScheduler, t observeScheduler) {
        i.b(weatherRepo, "weatherRepo");
        i.b(cityInteractor, "cityInteractor");
        i.b(subscribeScheduler, "subscribeScheduler");
        i.b(observeScheduler, "observeScheduler");
        this.weatherRepo = weatherRepo;
        this.cityInteractor = cityInteractor;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    private l<WeatherData> observeCityWeather() {
        l weather = this.cityInteractor.observeCities().a((f) new f() {

            // Builds a separate repository request per selected city, each with the same two
            // schedulers.
            public final l observeWeatherFor(City selectedCity) {
                i.b(selectedCity, "selectedCity");
                return ObserveWeatherInteractor.this.weatherRepo.observePlacesBy(selectedCity).b(subscribeScheduler).a(observeScheduler).b();
            }

            @Override
            public Object b(Object object) {
                return this.observeWeatherFor((City) object);
            }
        });
        i.a((Object) weather, "cityInteractor.getSelect…Maybe()\n                }");
        return weather;
    }

    private u<WeatherData> loadWeather() {
        // Covers all stored places; it is used only as the fallback in getWeatherStream.
        u<WeatherData> single = this.weatherRepo.observeAllPlaces().b(subscribeScheduler).a(observeScheduler);
        i.a((Object) single, "weatherRepo.loadWeatherB\u2026serveOn(observeScheduler)");
        return single;
    }

    public final q<WeatherData> getWeatherStream() {
        // Falls back to loadWeather() when no city is selected.
        u<WeatherData> single = observeCityWeather().a((y)loadWeather());
        // The argument order sets the sequence: nearby weather is passed first, then the city or
        // all-places result. Swapping them changes which data arrives first.
        q stream = q.a((r)this.weatherRepo.observeNearby().d(), (r)single.c());
        i.a((Object)stream, "Observable.concat(\n     \u2026.toObservable()\n        )");
        return stream;
    }
}
