package ru.pelraro.portal.services.location;

import c.q;

import java.util.concurrent.Callable;

import ru.pelraro.portal.model.LocationData;

/**
 * Turns location updates into a stream; an update is emitted only when the returned completable is
 * subscribed.
 */
public final class LocationUpdateNotifier {

    private final b.a.i.d_2<LocationData> subject = b.a.i.b_2.<LocationData>k().l();

    public b.a.b_2 notifyLocationUpdate(final LocationData locationData) {
        return b.a.b_2.a((Callable<Object>) () -> {
            subject.d_(locationData);
            return q.a;
        });
    }

    public b.a.q<LocationData> getLocationUpdates() {
        // Callers receive the subject itself as an observable.
        return subject;
    }
}
