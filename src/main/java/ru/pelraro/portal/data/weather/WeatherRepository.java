/*
 * Implements PlacesRepository over a remote and a local weather source. Both remote lookups fetch
 * fresh data, write it to the local cache and only then emit it, while observeNearby reads only
 * the cache. Because of the andThen chain, a failed cache write fails the whole Single even when
 * the network call succeeded. Nothing here falls back to the cache when the network request fails.
 */
package ru.pelraro.portal.data.weather;

import io.reactivex.functions.Function;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.model.City;
import ru.pelraro.portal.model.WeatherData;
import ru.pelraro.portal.repository.PlacesRepository;

public final class WeatherRepository implements PlacesRepository {
    private final WeatherRemoteDataSource remoteDataSource;
    private final WeatherLocalDataSource localDataSource;

    public WeatherRepository(WeatherRemoteDataSource remoteDataSource,
                             WeatherLocalDataSource localDataSource) {
        Intrinsics.checkParameterIsNotNull(remoteDataSource, "remoteDataSource");
        Intrinsics.checkParameterIsNotNull(localDataSource, "localDataSource");
        this.remoteDataSource = remoteDataSource;
        this.localDataSource = localDataSource;
    }

    @Override
    public Single<WeatherData> observeAllPlaces() {
        Single single = remoteDataSource.loadWeather()
                .flatMap((Function) (new Function() {
                    public final Single cacheAndReturn(WeatherData it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        // andThen subscribes to Single.just only after the save completes, so
                        // subscribers receive the value only once it is cached.
                        return saveWeather(it).andThen((SingleSource) Single.just(it));
                    }

                    @Override
                    public Object apply(Object o) {
                        return this.cacheAndReturn((WeatherData) o);
                    }
                }));

        Intrinsics.checkExpressionValueIsNotNull(single, "remoteDataSource.loadWea\u2026st(it))\n                }");
        return single;
    }

    @Override
    public Single<WeatherData> observePlacesBy(City city) {
        Intrinsics.checkParameterIsNotNull(city, "city");
        Single single = remoteDataSource.loadWeatherByCity(city)
                .flatMap((Function) (new Function() {
                    public final Single cacheAndReturn(WeatherData it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        // Same cache-then-emit step as observeAllPlaces, applied to the result of
                        // the city lookup.
                        return saveWeather(it).andThen((SingleSource) Single.just(it));
                    }

                    @Override
                    public Object apply(Object o) {
                        return this.cacheAndReturn((WeatherData) o);
                    }
                }));
        Intrinsics.checkExpressionValueIsNotNull(single, "remoteDataSource.loadWea\u2026st(it))\n                }");
        return single;
    }

    private io.reactivex.Completable saveWeather(WeatherData weatherData) {
        return localDataSource.save(weatherData);
    }

    @Override
    public Maybe<WeatherData> observeNearby() {
        // Returns the cached value without any network request, so it reflects whatever was last
        // saved, such as by either lookup above.
        return localDataSource.load();
    }
}
