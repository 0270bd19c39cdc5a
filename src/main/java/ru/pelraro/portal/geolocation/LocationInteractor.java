package ru.pelraro.portal.geolocation;

import b.a.l;
import b.a.q;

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
    q<LocationData> observeLocation();

    /**
     * Returns a Maybe with either the last location that is not expired or the first location update,
     * empty when no update arrives within the time limit.
     */
    l<LocationData> getLocation(long timeLimitSeconds);

    /**
     * Requests a location update limited in time when there is no location that is not expired,
     * otherwise updates the location through the repository.
     */
    b.a.b_2 requestUpdate(long timeLimitSeconds);
}
