/*
 * Supplies the device location, preferring the last stored location while it is still fresh and
 * otherwise asking the repository for a new fix. Freshness comes from LocationAgeCalculator
 * applied to the gap between now and the location timestamp. A stale location becomes an empty
 * Maybe, so each public method can fall back through isEmpty, switchIfEmpty or concat.
 */
package ru.pelraro.portal.geolocation;

import android.annotation.SuppressLint;

import io.reactivex.functions.Consumer;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import ru.pelraro.portal.model.LocationData;
import ru.pelraro.portal.repository.GeolocationRepository;
import ru.pelraro.portal.services.log.Logger;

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

    private io.reactivex.Completable locationCompletable() {
        return geolocationRepository.updateLocation();
    }

    @Override
    public io.reactivex.Completable requestUpdate(long timeLimitSeconds) {
        // With no fresh location this asks for a time-limited update; with a fresh one it still
        // calls the repository's plain updateLocation.
        return getLastActualLocation()
                .isEmpty()
                .flatMapCompletable((Boolean isLastLocationEmpty) -> isLastLocationEmpty
                        ? requestLocationUpdate(timeLimitSeconds)
                        : locationCompletable());
    }

    @SuppressLint("CheckResult")
    private Maybe<LocationData> getLastActualLocation() {
        // Also empty when the repository has no location at all; a stale one is dropped here,
        // never emitted.
        return geolocationRepository
                .getLastLocation()
                .flatMap((LocationData location) -> isLocationStale(location.getTimestamp())
                        ? Maybe.<LocationData>empty()
                        : Maybe.just(location));
    }

    private boolean isLocationStale(long locationTimestamp) {
        // Age is now minus timestamp in milliseconds, so a timestamp in the future gives a
        // negative age, which is never expired.
        return ageCalculator.isExpired(System.currentTimeMillis() - locationTimestamp);
    }

    private io.reactivex.Completable requestLocationUpdate(long timeLimitSeconds) {
        return geolocationRepository.requestLocationUpdate(timeLimitSeconds);
    }

    @Override
    public Maybe<LocationData> getLocation(long timeLimitSeconds) {
        // switchIfEmpty subscribes to the update path only when no fresh location exists, so no
        // request is made otherwise.
        return getLastActualLocation()
                .switchIfEmpty(getLocationOrRequestUpdate(timeLimitSeconds));
    }

    @Override
    public Observable<LocationData> observeLocation() {
        // concat subscribes to the update stream only after the last-location Maybe completes, so
        // a fresh location, if any, comes first and updates follow.
        return Observable.concat(
                getLastActualLocation()
                        .toObservable(),
                geolocationRepository
                        .listenLocationUpdate());
    }

    private Maybe<LocationData> getLocationOrRequestUpdate(long timeLimitSeconds) {
        // The request starts in doOnSubscribe, after the listener is attached, so the first update
        // it produces is not missed.
        return geolocationRepository.listenLocationUpdate()
                .doOnSubscribe((Consumer<io.reactivex.disposables.Disposable>) disposable ->
                        requestLocationUpdate(timeLimitSeconds - 1L)
                                .subscribe(LocationRequestAction.INSTANCE, (Consumer<Throwable>) it ->
                                        logger.logError("GeoInteractor",
                                                "Error requesting location update",
                                                it)))
                .firstElement()
                .timeout(timeLimitSeconds, TimeUnit.SECONDS, Maybe.empty());
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
