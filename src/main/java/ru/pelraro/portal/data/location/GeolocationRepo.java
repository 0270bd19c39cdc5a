/*
 * Keeps the last known device location in preference storage and hands it back to callers. The
 * constructor subscribes to the refresher's update stream at once and writes each update as
 * latitude, longitude and time under three keys. Reads zip those three values back into a
 * LocationData and drop the 0,0 default, so callers get an empty Maybe until a real position has
 * been stored. Refresh requests go straight to the refresher, and a separate boolean key records
 * that permission was denied forever.
 */
package ru.pelraro.portal.data.location;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.Single;

import ru.pelraro.portal.model.LocationData;
import ru.pelraro.portal.repository.FlagRepository;
import ru.pelraro.portal.repository.GeolocationRepository;
import ru.pelraro.portal.repository.PrefsStorage;
import ru.pelraro.portal.services.location.LocationRefresher;
import ru.pelraro.portal.services.log.Logger;

public final class GeolocationRepo implements GeolocationRepository {

    private final LocationRefresher locationService;
    private final PrefsStorage preferenceRepository;
    private final Logger logger;

    public GeolocationRepo(LocationRefresher locationService, PrefsStorage preferenceRepository, Logger logger) {
        this.locationService = locationService;
        this.preferenceRepository = preferenceRepository;
        this.logger = logger;

        // Every location update is written to the preferences
        locationService.getLocationUpdates()
                .flatMapCompletable(new io.reactivex.functions.Function<LocationData, io.reactivex.Completable>() {
                    @Override
                    public io.reactivex.Completable apply(LocationData it) {
                        return saveLocation(it);
                    }
                })
                .subscribe(new io.reactivex.functions.Action() {
                    @Override
                    public final void run() {
                        logger.logTagged("GeolocationRepo", "Location update success");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        logger.logError("GeolocationRepo", "Location update error", it);
                    }
                });
    }
    /**
     * The three writes run in sequence through andThen, so longitude is written only after
     * latitude completes and the time only after both. The double coordinates are narrowed to
     * float, which keeps about seven significant digits.
     */
    private io.reactivex.Completable saveLocation(LocationData locationData) {
        io.reactivex.Completable resetProgress = preferenceRepository.putFloat2("location_latitude", (float) locationData.getLat())
                .andThen(preferenceRepository.putFloat2("location_longitude", (float) locationData.getLon()))
                .andThen(preferenceRepository.putLong2("location_update_time", locationData.getTime()));
        return resetProgress;
    }

    @Override
    public io.reactivex.Completable deleteVersion(long currentVersion) {
        // The argument is passed unchanged as the refresher's timeout value, and nothing is
        // written here; a new fix reaches storage through the constructor's subscription.
        return locationService.refreshLocationWithTimeout(currentVersion);
    }

    @Override
    public io.reactivex.Maybe<LocationData> observeVersion() {
        // Single.zip waits for all three reads. A location never written reads as 0.0f for both
        // coordinates, so it zips to lat 0, lon 0, and LocationFilter turns that into an empty
        // Maybe.
        io.reactivex.Maybe<LocationData> first = Single
                .zip(
                        preferenceRepository.observeFloat("location_latitude", 0.0f),
                        preferenceRepository.observeFloat("location_longitude", 0.0f),
                        preferenceRepository.observeLong("location_update_time"),
                        LocationZipper.INSTANCE
                )
                .flatMapMaybe(LocationFilter.INSTANCE);

        return first;
    }

    @Override
    public io.reactivex.Completable resetVersion() {
        return locationService.refreshLocation();
    }

    @Override
    public Observable<LocationData> observeVersions() {
        // Returns the refresher's live stream directly, not the stored values.
        return locationService.getLocationUpdates();
    }

    @Override
    public Single<Boolean> observeEnabled() {
        // Emits false until markViewed has stored the flag, and true after that.
        return PrefsStorage.DefaultImpls.observeBoolean(preferenceRepository, "LOCATION-PERMISSION-DENIED-FOREVER", false, 2, null);
    }

    @Override
    public io.reactivex.Completable markViewed() {
        // Nothing shown ever sets this flag back to false.
        return preferenceRepository.putBoolean2("LOCATION-PERMISSION-DENIED-FOREVER", true);
    }

    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
