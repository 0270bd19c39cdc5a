package ru.pelraro.portal.data.weather;

import b.a.d.f;
import b.a.l;
import b.a.u;
import b.a.y;

import c.d.b.i;

import ru.pelraro.portal.model.City;
import ru.pelraro.portal.model.WeatherData;
import ru.pelraro.portal.repository.PlacesRepository;

/**
 * Despite the interface's place-based names, every method returns weather data. Both remote calls
 * pass each fetched value to saveWeather and chain it with a single of that same value.
 * observeNearby reads only the local cache, so it reflects what the last load saved.
 */
public final class WeatherRepository implements PlacesRepository {
    private final WeatherRemoteDataSource remoteDataSource;
    private final WeatherLocalDataSource localDataSource;

    public WeatherRepository(WeatherRemoteDataSource remoteDataSource,
                             WeatherLocalDataSource localDataSource) {
        i.b(remoteDataSource, "remoteDataSource");
        i.b(localDataSource, "localDataSource");
        this.remoteDataSource = remoteDataSource;
        this.localDataSource = localDataSource;
    }

    @Override
    public u<WeatherData> observeAllPlaces() {
        u single = remoteDataSource.loadWeather()
                .a((f) (new f() {
                    public final u cacheAndReturn(WeatherData it) {
                        i.b(it, "it");
                        // Return the fetched value itself, not a value read back from the cache.
                        return saveWeather(it).a((y) u.a(it));
                    }

                    @Override
                    public Object b(Object o) {
                        return this.cacheAndReturn((WeatherData) o);
                    }
                }));

        i.a(single, "remoteDataSource.loadWea\u2026st(it))\n                }");
        return single;
    }

    @Override
    public u<WeatherData> observePlacesBy(City city) {
        i.b(city, "city");
        u single = remoteDataSource.loadWeatherByCity(city)
                .a((f) (new f() {
                    public final u cacheAndReturn(WeatherData it) {
                        i.b(it, "it");
                        return saveWeather(it).a((y) u.a(it));
                    }

                    @Override
                    public Object b(Object o) {
                        return this.cacheAndReturn((WeatherData) o);
                    }
                }));
        i.a(single, "remoteDataSource.loadWea\u2026st(it))\n                }");
        return single;
    }

    private b.a.b_2 saveWeather(WeatherData weatherData) {
        return localDataSource.save(weatherData);
    }

    @Override
    public l<WeatherData> observeNearby() {
        return localDataSource.load();
    }
}
