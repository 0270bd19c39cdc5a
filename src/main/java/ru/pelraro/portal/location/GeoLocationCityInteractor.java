/*
 * Coordinates city selection. It saves and reads the current city through the message repository,
 * searches cities page by page, and tracks the location-permission flag. observeDetectedCity
 * requests a device location and looks up the matching city. It stores that city only when
 * auto-detect is on, a switch kept in preferences and flipped by toggleAutoDetect.
 */
package ru.pelraro.portal.location;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import ru.pelraro.portal.geolocation.LocationInteractor;
import ru.pelraro.portal.model.CitiesData;
import ru.pelraro.portal.model.City;
import ru.pelraro.portal.model.LocationData;
import ru.pelraro.portal.repository.FlagRepository;
import ru.pelraro.portal.repository.MessageRepository;
import ru.pelraro.portal.repository.PrefsStorage;

public final class GeoLocationCityInteractor {

    public static final Companion Companion = new Companion();

    /**
     * Preference key for the auto-detect switch; a different key would leave earlier stored values
     * unread.
     */
    private final static String LOCATION_AUTO_DETECT_ENABLED = "LOCATION_AUTO_DETECT_ENABLED_v.1";

    private final MessageRepository cityRepository;
    private final FlagRepository geolocationRepository;
    private final LocationInteractor geoLocationInteractor;
    private final PrefsStorage preferenceRepository;

    public GeoLocationCityInteractor(MessageRepository cityRepository,
                                     FlagRepository geolocationRepository,
                                     LocationInteractor geoLocationInteractor,
                                     PrefsStorage preferenceRepository) {
        this.cityRepository = cityRepository;
        this.geolocationRepository = geolocationRepository;
        this.geoLocationInteractor = geoLocationInteractor;
        this.preferenceRepository = preferenceRepository;
    }

    public Completable saveCity(City city) {
        return cityRepository.saveMessage(city);
    }

    /**
     * Makes the city the selected one: it is stored as the current city.
     */
    public Completable selectCity(City city) {
        return saveCity(city);
    }

    public Maybe<City> observeCities() {
        return cityRepository.observeMessages();
    }

    public Maybe<City> observeCitiesAt(LocationData location) {
        return cityRepository.observeMessagesBy(location);
    }

    public Single<CitiesData> searchCities(String query, int page) {
        return cityRepository.loadMessage(query, page);
    }

    public Single<Boolean> observeLocationPermission() {
        return geolocationRepository.observeEnabled();
    }

    public Completable requestLocationPermission() {
        return geolocationRepository.markViewed();
    }

    public Maybe<City> observeDetectedCity() {
        // 30L is passed to the location lookup; if no location or no matching city is found, the
        // Maybe completes empty and nothing is saved.
        return geoLocationInteractor.getLocation(30L)
            .flatMap(location -> cityRepository.observeMessagesBy(location)
                .flatMap(city -> {
                    // The flag is read when the city arrives, not at subscription, so a toggle
                    // made in between already takes effect.
                    if (!isAutoDetectEnabled()) {
                        return Maybe.just(city);
                    } else {
                        return saveCity(city)
                            .andThen(Maybe.just(city));
                    }
                }));
    }

    public Completable toggleAutoDetect() {
        // The new value is computed when this method is called, not on subscription, so
        // subscribing the returned Completable twice writes the same value twice instead of
        // toggling back.
        return preferenceRepository.putBoolean(LOCATION_AUTO_DETECT_ENABLED, !isAutoDetectEnabled());
    }

    public boolean isAutoDetectEnabled() {
        // Kotlin default-argument bridge: mask 2 takes the declared default value
        return PrefsStorage.DefaultImpls.getBooleanRaw(preferenceRepository, LOCATION_AUTO_DETECT_ENABLED, false, 2, null);
    }

    public static final class Companion {
        private Companion() {
        }
    }

}
