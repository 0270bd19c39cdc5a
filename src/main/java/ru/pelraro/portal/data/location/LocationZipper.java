/*
 * Builds one LocationData from the three stored preference values for Single.zip in
 * GeolocationRepo. The float coordinates are widened back, so precision lost when saving is not
 * recovered.
 */
package ru.pelraro.portal.data.location;

import io.reactivex.functions.Function3;

import ru.pelraro.portal.model.LocationData;

final class LocationZipper<T1, T2, T3, R> implements Function3<Float, Float, Long, LocationData> {
    public static final LocationZipper INSTANCE = new LocationZipper();

    @Override
    public final LocationData apply(Float lat, Float lon, Long time) {
        return new LocationData((float)lat, (float)lon , (long)time);
    }
}
