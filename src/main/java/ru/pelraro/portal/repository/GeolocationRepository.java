package ru.pelraro.portal.repository;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import ru.pelraro.portal.model.LocationData;

/**
 * The location side of FlagRepository under the names GeoInteractorImpl uses. GeolocationRepo
 * implements it; each method is the FlagRepository method that does the same work.
 */
public interface GeolocationRepository extends FlagRepository {

    /**
     * Asks the location service for a fresh location.
     */
    default Completable updateLocation() {
        return resetVersion();
    }

    /**
     * The last stored location; empty while none was stored.
     */
    default Maybe<LocationData> getLastLocation() {
        return observeVersion();
    }

    /**
     * Asks for a fresh location, giving up after the time limit.
     */
    default Completable requestLocationUpdate(long timeLimitSeconds) {
        return deleteVersion(timeLimitSeconds);
    }

    /**
     * Every location the location service delivers from now on.
     */
    default Observable<LocationData> listenLocationUpdate() {
        return observeVersions();
    }
}
