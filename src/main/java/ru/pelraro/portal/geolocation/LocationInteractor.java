package ru.pelraro.portal.geolocation;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import ru.pelraro.portal.model.LocationData;

/**
 * In GeoInteractorImpl, "not expired" means LocationAgeCalculator.isExpired returns false for the
 * location's age measured against the current wall-clock time.
 */
public interface LocationInteractor {
    /**
     * Returns an observable which emits the last location that is not expired, if there is one,
     * followed by the location updates.
     */
    Observable<LocationData> observeLocation();

    /**
     * Returns a Maybe with either the last location that is not expired or the first location update,
     * empty when no update arrives within the time limit.
     */
    Maybe<LocationData> getLocation(long timeLimitSeconds);

    /**
     * Requests a location update limited in time when there is no location that is not expired,
     * otherwise updates the location through the repository.
     */
    io.reactivex.Completable requestUpdate(long timeLimitSeconds);
}
