package ru.pelraro.portal.data.location;

import b.a.d.e_2;
import b.a.q;
import b.a.u;

import ru.pelraro.portal.model.LocationData;
import ru.pelraro.portal.repository.FlagRepository;
import ru.pelraro.portal.repository.PrefsStorage;
import ru.pelraro.portal.services.location.LocationRefresher;
import ru.pelraro.portal.services.log.Logger;

/**
 * Saves every location update to preferences and serves the stored position, the denied-forever
 * flag and refresh calls.
 */
public final class GeolocationRepo implements FlagRepository {

    private final LocationRefresher locationService;
    private final PrefsStorage preferenceRepository;
    private final Logger logger;

    public GeolocationRepo(LocationRefresher locationService, PrefsStorage preferenceRepository, Logger logger) {
        this.locationService = locationService;
        this.preferenceRepository = preferenceRepository;
        this.logger = logger;

        // Every location update is written to the preferences
        locationService.getLocationUpdates()
                .b(new b.a.d.f<LocationData, b.a.b_2>() {
                    @Override
                    public b.a.b_2 b(LocationData it) {
                        return saveLocation(it);
                    }
                })
                .a(new b.a.d.a_2() {
                    @Override
                    public final void a() {
                        logger.logTagged("GeolocationRepo", "Location update success");
                    }
                }, new e_2<Throwable>() {
                    @Override
                    public final void c(Throwable it) {
                        logger.logError("GeolocationRepo", "Location update error", it);
                    }
                });
    }
    /**
     * Writes latitude, then longitude, then update time, chained so each write follows the
     * previous one. Coordinates are stored as float.
     */
    private b.a.b_2 saveLocation(LocationData locationData) {
        b.a.b_2 resetProgress = preferenceRepository.putFloat2("location_latitude", (float) locationData.getLat())
                .b(preferenceRepository.putFloat2("location_longitude", (float) locationData.getLon()))
                .b(preferenceRepository.putLong2("location_update_time", locationData.getTime()));
        return resetProgress;
    }

    @Override
    public b.a.b_2 deleteVersion(long currentVersion) {
        return locationService.refreshLocationWithTimeout(currentVersion);
    }

    @Override
    public b.a.l<LocationData> observeVersion() {
        // Keys must match those written in saveLocation. Combines the three stored values and
        // emits nothing while both coordinates are the 0 default.
        b.a.l<LocationData> first = u
                .a(
                        preferenceRepository.observeFloat("location_latitude", 0.0f),
                        preferenceRepository.observeFloat("location_longitude", 0.0f),
                        preferenceRepository.observeLong("location_update_time"),
                        LocationZipper.INSTANCE
                )
                .b(LocationFilter.INSTANCE);

        return first;
    }

    @Override
    public b.a.b_2 resetVersion() {
        return locationService.refreshLocation();
    }

    @Override
    public q<LocationData> observeVersions() {
        return locationService.getLocationUpdates();
    }

    @Override
    public u<Boolean> observeEnabled() {
        // Reads the denied-forever flag, defaulting to false when never written.
        return PrefsStorage.DefaultImpls.observeBoolean(preferenceRepository, "LOCATION-PERMISSION-DENIED-FOREVER", false, 2, null);
    }

    @Override
    public b.a.b_2 markViewed() {
        // Sets the same flag observeEnabled reads, so it then reports true.
        return preferenceRepository.putBoolean2("LOCATION-PERMISSION-DENIED-FOREVER", true);
    }

    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
