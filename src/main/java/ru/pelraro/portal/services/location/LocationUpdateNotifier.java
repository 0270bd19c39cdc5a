/*
 * Holds a hot stream of LocationData. notifyLocationUpdate emits on the shared subject only when
 * its Completable is subscribed, and getLocationUpdates exposes that same subject.
 */
package ru.pelraro.portal.services.location;

import kotlin.Unit;

import java.util.concurrent.Callable;

import ru.pelraro.portal.model.LocationData;

public final class LocationUpdateNotifier {

    /**
     * toSerialized lets onNext come from several threads. A PublishSubject drops values emitted
     * while nobody is subscribed.
     */
    private final io.reactivex.subjects.Subject<LocationData> subject = io.reactivex.subjects.PublishSubject.<LocationData>create().toSerialized();

    public io.reactivex.Completable notifyLocationUpdate(final LocationData locationData) {
        return io.reactivex.Completable.fromCallable((Callable<Object>) () -> {
            subject.onNext(locationData);
            return Unit.INSTANCE;
        });
    }

    public io.reactivex.Observable<LocationData> getLocationUpdates() {
        return subject;
    }
}
