package ru.pelraro.portal.services.location;

import android.location.Location;

import b.a.l;

/**
 * Two ways to get a location: the cached last fix, or a fresh one bounded by a timeout in seconds.
 */
public interface LocationSource {
	l<Location> getLastLocation();

	l<Location> requestLocation(long timeout);
}
