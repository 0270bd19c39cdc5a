/*
 * Converts an Android Location into the app's LocationData, copying latitude, longitude and fix
 * time unchanged.
 */
package ru.pelraro.portal.data.location;

import android.location.Location;

import ru.pelraro.portal.model.LocationData;

public final class LocationMapper {

    public LocationData toLocationData(Location location) {
        return new LocationData(location.getLatitude(), location.getLongitude(), location.getTime());
    }
}
