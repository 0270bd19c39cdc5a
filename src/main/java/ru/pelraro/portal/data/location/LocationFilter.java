package ru.pelraro.portal.data.location;

import io.reactivex.functions.Function;
import io.reactivex.Maybe;

import ru.pelraro.portal.model.LocationData;

final class LocationFilter<T, R> implements Function<LocationData, Maybe<LocationData>> {
    public static final LocationFilter INSTANCE = new LocationFilter();

    // A stored position of 0,0 is the preference default and counts as no location
    @Override
    public final Maybe<LocationData> apply(LocationData it) {
        // Only both coordinates at 0 are dropped; a single zero coordinate passes.
        return it.getLat() == 0.0 && it.getLon() == 0.0 ? Maybe.empty() : Maybe.just(it);
    }
}
