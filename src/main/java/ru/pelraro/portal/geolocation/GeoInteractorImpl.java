package ru.pelraro.portal.geolocation;

import android.annotation.SuppressLint;

import b.a.d.e_2;
import b.a.l;
import b.a.q;

import java.util.concurrent.TimeUnit;

import ru.pelraro.portal.model.LocationData;
import ru.pelraro.portal.repository.GeolocationRepository;
import ru.pelraro.portal.services.log.Logger;

/**
 * A cached location older than the configured maximum age is treated as absent, so callers fall
 * through to a fresh request.
 */
public final class GeoInteractorImpl implements LocationInteractor {

    public static final Companion Companion = new Companion();

    private final GeolocationRepository geolocationRepository;
    private final Logger logger;
    private final LocationAgeCalculator ageCalculator;

    public GeoInteractorImpl(GeolocationRepository geolocationRepository,
                             Logger logger,
                             LocationAgeCalculator locationMillisecondsAgeCalculator) {
        this.geolocationRepository = geolocationRepository;
        this.logger = logger;
        this.ageCalculator = locationMillisecondsAgeCalculator;
    }

    private b.a.b_2 locationCompletable() {
        return geolocationRepository.updateLocation();
    }

    @Override
    public b.a.b_2 requestUpdate(long timeLimitSeconds) {
        return getLastActualLocation()
                .c()
                .d((Boolean isLastLocationEmpty) -> isLastLocationEmpty
                        ? requestLocationUpdate(timeLimitSeconds)
                        : locationCompletable());
    }

    @SuppressLint("CheckResult")
    private l<LocationData> getLastActualLocation() {
        return geolocationRepository
                .getLastLocation()
                .a((LocationData location) -> isLocationStale(location.getTimestamp())
                        ? l.<LocationData>a()
                        : l.a(location));
    }

    private boolean isLocationStale(long locationTimestamp) {
        // Age is now minus the timestamp, in milliseconds. A timestamp in the future gives a
        // negative age, which is not expired while maxAgeSeconds is non-negative.
        return ageCalculator.isExpired(System.currentTimeMillis() - locationTimestamp);
    }

    private b.a.b_2 requestLocationUpdate(long timeLimitSeconds) {
        return geolocationRepository.requestLocationUpdate(timeLimitSeconds);
    }

    @Override
    public l<LocationData> getLocation(long timeLimitSeconds) {
        return getLastActualLocation()
                .a(getLocationOrRequestUpdate(timeLimitSeconds));
    }

    @Override
    public q<LocationData> observeLocation() {
        return q.a(
                getLastActualLocation()
                        .d(),
                geolocationRepository
                        .listenLocationUpdate());
    }

    private l<LocationData> getLocationOrRequestUpdate(long timeLimitSeconds) {
        return geolocationRepository.listenLocationUpdate()
                .b((e_2<b.a.b.c_2>) disposable ->
                        requestLocationUpdate(timeLimitSeconds - 1L)
                                .a(LocationRequestAction.INSTANCE, (e_2<Throwable>) it ->
                                        logger.logError("GeoInteractor",
                                                "Error requesting location update",
                                                it)))
                .d()
                .a(timeLimitSeconds, TimeUnit.SECONDS, l.a());
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
