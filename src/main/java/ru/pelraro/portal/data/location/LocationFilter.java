package ru.pelraro.portal.data.location;

import b.a.d.f;
import b.a.l;

import ru.pelraro.portal.model.LocationData;

final class LocationFilter<T, R> implements f<LocationData, l<LocationData>> {
    public static final LocationFilter INSTANCE = new LocationFilter();

    // A stored position of 0,0 is the preference default and counts as no location
    @Override
    public final l<LocationData> b(LocationData it) {
        // Only both coordinates at 0 are dropped; a single zero coordinate passes.
        return it.getLat() == 0.0 && it.getLon() == 0.0 ? l.a() : l.a(it);
    }
}
