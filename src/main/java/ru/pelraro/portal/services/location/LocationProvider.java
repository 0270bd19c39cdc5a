package ru.pelraro.portal.services.location;

import android.location.Location;

import b.a.l;

/**
 * Source of device locations; SystemLocationProvider picks one implementation based on Play
 * Services.
 */
public interface LocationProvider {
    l<Location> getLastLocation();
    l<Location> getLastOrRequestLocation(long timeoutMs);
}
