/*
 * Abstracts a location source: a cached last fix, or one requested within a timeout.
 */
package ru.pelraro.portal.services.location;

import android.location.Location;

import io.reactivex.Maybe;

public interface LocationProvider {
    Maybe<Location> getLastLocation();
    Maybe<Location> getLastOrRequestLocation(long timeoutMs);
}
