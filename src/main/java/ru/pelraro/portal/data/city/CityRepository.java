/*
 * Serves cities from the local data source first and reaches the remote one only on a miss.
 * observeMessages and saveMessage read and write the persisted selected city. observeMessagesBy
 * and loadMessage look in the in-memory caches keyed by location or by query and page. On a miss
 * they call the remote source, store the result and then emit it. Because storing is chained
 * before emission with andThen, a subscriber that receives a value can rely on the cache already
 * holding it.
 */
package ru.pelraro.portal.data.city;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.model.CitiesData;
import ru.pelraro.portal.model.City;
import ru.pelraro.portal.model.LocationData;
import ru.pelraro.portal.repository.MessageRepository;

public final class CityRepository implements MessageRepository {

    private final LocalCityDataSource localDataSource;
    private final CitiesRemoteDataSource remoteDataSource;

    public CityRepository(LocalCityDataSource localDataSource, CitiesRemoteDataSource remoteDataSource) {
        Intrinsics.checkParameterIsNotNull(localDataSource, "localDataSource");
        Intrinsics.checkParameterIsNotNull(remoteDataSource, "remoteDataSource");
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    /**
     * Emits the saved selected city, or completes empty when none is stored or the stored name is
     * empty.
     */
    @Override
    public Maybe<City> observeMessages() {
        return localDataSource.getSelectedCity();
    }

    // Falls back to the remote source and caches what it returns.
    @Override
    public Maybe<City> observeMessagesBy(LocationData locationData) {
        Intrinsics.checkParameterIsNotNull(locationData, "locationData");
        // If CityFilter drops the remote result, the Maybe stays empty and nothing is cached, so
        // the same location goes to the remote service again next time. Errors from either source
        // reach the subscriber.
        Maybe<City> cityMaybe = this.localDataSource.getCityByLocation(locationData)
                .switchIfEmpty((MaybeSource) this.remoteDataSource
            .getCityByLocation(locationData)
            .flatMap((Function) (new Function() {
                    public final Maybe cacheCity(City it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");

                        return CityRepository.this.localDataSource
                                .saveCityForLocation(locationData, it)
                                .andThen((MaybeSource) Maybe.just(it));
                    }

                    @Override
                    public Object apply(Object value) {
                        return this.cacheCity((City) value);
                    }
                })));
        Intrinsics.checkExpressionValueIsNotNull(cityMaybe, "localDataSource.getCityB…              }\n        )");
        return cityMaybe;
    }

    /**
     * Only the persisted selection changes; the location and query caches are left as they are.
     */
    @Override
    public Completable saveMessage(City city) {
        Intrinsics.checkParameterIsNotNull(city, "city");
        return CityRepository.this.localDataSource.saveSelectedCity(city);
    }

    // Falls back to the remote source and caches what it returns.
    @Override
    public Single<CitiesData> loadMessage(String query, int page) {
        Intrinsics.checkParameterIsNotNull(query, "query");
        // The local lookup is a Maybe and the fallback is a Single, so the result is a Single. A
        // miss yields the remote data, and a remote error becomes the Single's error.
        Single<CitiesData> cities = this.localDataSource
                .getCities(query, page)
                .switchIfEmpty((SingleSource) this.remoteDataSource
                        .getCities(query, page)
                        .flatMap((Function) (new Function() {
                    public final Single cacheCities(final CitiesData it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");

                        return CityRepository.this.localDataSource
                                .saveCities(query, page, it)
                                .andThen((SingleSource) Single.just(it));
                    }

                    @Override
                    public Object apply(Object value) {
                        return this.cacheCities((CitiesData) value);
                    }
                })));
        Intrinsics.checkExpressionValueIsNotNull(cities, "localDataSource.getCitie…      }\n                )");
        return cities;
    }
}
