/*
 * Keeps city data on the device in two forms. The selected city is persisted through PrefsStorage
 * as a separate id string and name string, and it is read back by zipping both values into a City.
 * Lookups by location and by query and page live only in two in-memory ConcurrentHashMaps, so they
 * start empty with each instance. Every read returns a Maybe that consults storage when
 * subscribed. Every write returns a Completable that does nothing until it is subscribed.
 */
package ru.pelraro.portal.data.city;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.MaybeSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import ru.pelraro.portal.model.CitiesData;
import ru.pelraro.portal.model.City;
import ru.pelraro.portal.model.LocationData;
import ru.pelraro.portal.repository.PrefsStorage;

public final class LocalCityDataSource {
    /**
     * Result pages keyed by the exact query string and page number.
     */
    private final ConcurrentHashMap<CitiesQueryKey, CitiesData> citiesCache;
    /**
     * Cities keyed by the exact coordinate pair; nearby but unequal coordinates miss.
     */
    private final ConcurrentHashMap<LocationKey, City> locationCache;
    private final PrefsStorage preferenceRepository;
    public static final Companion Companion = new Companion(null);

    public final Maybe<City> getSelectedCity() {
        return this.loadSelectedCity();
    }

    /**
     * Both strings are read for the same selection, and if either source yields nothing, zip
     * completes empty. CityZipper then builds a City, and SelectedCityFilter turns the empty City
     * from a blank name into completion. Callers therefore never receive the placeholder.
     */
    private Maybe<City> loadSelectedCity() {
        Maybe selectedCity = Maybe.zip((MaybeSource) PrefsStorage.DefaultImpls.observeString(
                this.preferenceRepository, "SELECTED_CITY_ID_KEY_v2", null, 2, null).toMaybe(), (MaybeSource) PrefsStorage.DefaultImpls.observeString(
                this.preferenceRepository, "SELECTED_CITY_NAME_KEY_v2", null, 2, null).toMaybe(), (BiFunction) CityZipper.INSTANCE)
                .flatMap((Function) SelectedCityFilter.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(selectedCity, "Maybe.zip<String, String…)\n            }\n        }");
        return selectedCity;
    }

    /**
     * The map lookup runs in the emitter on each subscription, not when getCities is called, so a
     * subscriber sees entries saved after the Maybe was built. A miss completes without a value,
     * and that lets CityRepository switch to the remote source.
     */
    public final Maybe<CitiesData> getCities(String query, int page) {
        Intrinsics.checkParameterIsNotNull(query, "query");
        Maybe maybe = Maybe.create((MaybeOnSubscribe) (new MaybeOnSubscribe() {
            @Override
            public final void subscribe(MaybeEmitter it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                CitiesData cities = LocalCityDataSource.this.citiesCache
                    .get(new LocalCityDataSource.CitiesQueryKey(query, page));
                if (cities == null) {
                    it.onComplete();
                } else {
                    it.onSuccess(cities);
                }

            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(maybe, "Maybe.create {\n         …)\n            }\n        }");
        return maybe;
    }

    /**
     * This is the same deferred lookup as getCities, keyed by LocationKey. A city saved at (55.75,
     * 37.61) is found only by a later lookup with exactly those two doubles.
     */
    public final Maybe<City> getCityByLocation(LocationData locationData) {
        Intrinsics.checkParameterIsNotNull(locationData, "locationData");
        Maybe maybe = Maybe.create((MaybeOnSubscribe) (new MaybeOnSubscribe() {
            @Override
            public final void subscribe(MaybeEmitter it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                City city = LocalCityDataSource.this.locationCache
                    .get(new LocalCityDataSource.LocationKey(locationData));
                if (city == null) {
                    it.onComplete();
                } else {
                    it.onSuccess(city);
                }

            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(maybe, "Maybe.create {\n         …)\n            }\n        }");
        return maybe;
    }

    /**
     * Replaces any page stored earlier for the same query and page. The previous value that put
     * returns is discarded; the Completable only reports completion or an error.
     */
    public final Completable saveCities(final String query, final int page, final CitiesData cities) {
        Intrinsics.checkParameterIsNotNull(query, "query");
        Intrinsics.checkParameterIsNotNull(cities, "cities");
        Completable completable = Completable.fromCallable((Callable) (new Callable() {
            public final CitiesData putCities() {
                return (CitiesData) LocalCityDataSource.this.citiesCache
                    .put(new LocalCityDataSource.CitiesQueryKey(query, page), cities);
            }

            @Override
            public Object call() {
                return putCities();
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromCallable…, page), cities)\n        }");
        return completable;
    }

    /**
     * The id is written first, and the name only after that write completes. If the first write
     * fails, the second is not attempted.
     */
    public final Completable saveSelectedCity(City city) {
        Intrinsics.checkParameterIsNotNull(city, "city");
        Completable completable = this.preferenceRepository
            .putString2("SELECTED_CITY_ID_KEY_v2", city.getId())
            .andThen((CompletableSource) this.preferenceRepository
            .putString2("SELECTED_CITY_NAME_KEY_v2", city.getName()));
        Intrinsics.checkExpressionValueIsNotNull(completable, "preferenceRepository.put…ITY_NAME_KEY, city.name))");
        return completable;
    }

    /**
     * Overwrites any city cached for the same exact coordinates, but only once the Completable is
     * subscribed.
     */
    public final Completable saveCityForLocation(final LocationData locationData, final City city) {
        Intrinsics.checkParameterIsNotNull(locationData, "locationData");
        Intrinsics.checkParameterIsNotNull(city, "city");
        Completable completable = Completable.fromCallable((Callable) (new Callable() {
            public final City putCity() {
                return (City) LocalCityDataSource.this.locationCache
                    .put(new LocalCityDataSource.LocationKey(locationData), city);
            }

            @Override
            public Object call() {
                return putCity();
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromCallable…ionData), city)\n        }");
        return completable;
    }

    public LocalCityDataSource(PrefsStorage preferenceRepository) {
        Intrinsics.checkParameterIsNotNull(preferenceRepository, "preferenceRepository");
        this.preferenceRepository = preferenceRepository;
        this.locationCache = new ConcurrentHashMap();
        this.citiesCache = new ConcurrentHashMap();
    }

    /**
     * Value key for citiesCache. Equality and hash cover both fields, so two separately built keys
     * for the same search find the same entry.
     */
    public static final class CitiesQueryKey {
        private final String query;
        private final int page;

        public CitiesQueryKey(String query, int page) {
            Intrinsics.checkParameterIsNotNull(query, "query");
            this.query = query;
            this.page = page;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof LocalCityDataSource.CitiesQueryKey) {
                    LocalCityDataSource.CitiesQueryKey that = (LocalCityDataSource.CitiesQueryKey) other;
                    if (Intrinsics.areEqual(this.query, that.query) && this.page == that.page) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        /**
         * Example: query "ab" has hash 97 * 31 + 98 = 3105, so with page 2 the key hashes to 3105
         * * 31 + 2 = 96257. The constructor rejects a null query, so the zero branch is not
         * reached through it.
         */
        public int hashCode() {
            String queryValue = this.query;
            return (queryValue != null ? queryValue.hashCode() : 0) * 31 + this.page;
        }

        public String toString() {
            return "CitiesQueryKey(query=" + this.query + ", page=" + this.page + ")";
        }
    }

    /**
     * Value key for locationCache, built from the raw latitude and longitude doubles.
     */
    public static final class LocationKey {
        private final double latitude;
        private final double longitude;

        public LocationKey(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public LocationKey(LocationData locationData) {
            this(locationData.getLat(), locationData.getLon());
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof LocalCityDataSource.LocationKey) {
                    LocalCityDataSource.LocationKey that = (LocalCityDataSource.LocationKey) other;
                    // Double.compare treats 0.0 and -0.0 as different and NaN as equal to itself.
                    // This keeps equals consistent with the bit-based hashCode below.
                    if (Double.compare(this.latitude, that.latitude) == 0 && Double.compare(this.longitude, that.longitude) == 0) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        /**
         * Folds each double's 64 bits into an int the way Double.hashCode does, then combines
         * latitude and longitude with 31. Equal keys therefore always hash alike.
         */
        public int hashCode() {
            long latitudeBits = Double.doubleToLongBits(this.latitude);
            int latitudeHash = (int) (latitudeBits ^ latitudeBits >>> 32);
            long longitudeBits = Double.doubleToLongBits(this.longitude);
            return latitudeHash * 31 + (int) (longitudeBits ^ longitudeBits >>> 32);
        }

        public String toString() {
            return "LocationKey(lat=" + this.latitude + ", lon=" + this.longitude + ")";
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
