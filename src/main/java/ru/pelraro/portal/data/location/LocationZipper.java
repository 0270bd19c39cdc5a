package ru.pelraro.portal.data.location;

import b.a.d.g;

import ru.pelraro.portal.model.LocationData;

final class LocationZipper<T1, T2, T3, R> implements g<Float, Float, Long, LocationData> {
    public static final LocationZipper INSTANCE = new LocationZipper();

    @Override
    public final LocationData a(Float lat, Float lon, Long time) {
        // Unboxes in order latitude, longitude, time; the argument order matches the observed
        // sources.
        return new LocationData((float)lat, (float)lon , (long)time);
    }
}
