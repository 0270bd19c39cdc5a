/*
 * Contract for a cached location and a timed fresh request, as Maybes.
 */
package ru.pelraro.portal.services.location;

import android.location.Location;

import io.reactivex.Maybe;

public interface LocationSource {
	Maybe<Location> getLastLocation();

	Maybe<Location> requestLocation(long timeout);
}
