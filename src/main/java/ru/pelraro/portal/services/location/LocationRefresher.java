/*
 * Turns location refresh requests into Completables that enqueue a one-time WorkManager job for
 * RefreshLocationWorker when subscribed. The job's input data carries an optional timeout and a
 * flag asking for a new location. Every enqueue uses one unique work name with REPLACE, so a newer
 * request supersedes an unfinished older one. Updates are read from the LocationUpdateNotifier
 * passed in, whose stream getLocationUpdates returns unchanged.
 */
package ru.pelraro.portal.services.location;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import kotlin.Unit;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import ru.pelraro.portal.model.LocationData;

public final class LocationRefresher {

    private final LocationUpdateNotifier notifier;

    public LocationRefresher(final LocationUpdateNotifier locationUpdateNotifier) {
        notifier = locationUpdateNotifier;
    }

    /**
     * The work is enqueued only when the Completable is subscribed. Passing -1 means no timeout
     * key is written, and request_new_location is false.
     */
    public io.reactivex.Completable refreshLocation() {
        return io.reactivex.Completable.fromCallable((Callable<Object>) () -> {
            enqueueRefreshWork(-1L, false);
            return Unit.INSTANCE;
        });
    }

    /**
     * Uses the same deferred enqueue, but stores the given timeout and sets request_new_location
     * to true. A caller passing exactly -1 still gets no timeout key.
     */
    public io.reactivex.Completable refreshLocationWithTimeout(final long timeoutMillis) {
        return io.reactivex.Completable.fromCallable((Callable<Object>) () -> {
            enqueueRefreshWork(timeoutMillis, true);
            return Unit.INSTANCE;
        });
    }

    public io.reactivex.Observable<LocationData> getLocationUpdates() {
        return notifier.getLocationUpdates();
    }

    private void enqueueRefreshWork(final long timeoutMs, final boolean requestNewLocation) {
        final Data.Builder builder = new Data.Builder();
        // -1 means no timeout is passed to the worker
        if (timeoutMs != -1L) {
            builder.putLong("timeout", timeoutMs);
        }
        builder.putBoolean("request_new_location", requestNewLocation);
        final Data data = builder.build();
        // A zero initial delay lets WorkManager start the job as soon as its scheduling allows.
        final OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(RefreshLocationWorker.class)
                .setInputData(data)
                .setInitialDelay(0L, TimeUnit.MILLISECONDS)
                .build();
        final WorkManager workManager = WorkManager.getInstance();
        // REPLACE cancels any unfinished job already queued under this name before the new request
        // is enqueued.
        workManager.beginUniqueWork(
                "location_update_work_id",
                ExistingWorkPolicy.REPLACE,
                request
        ).enqueue();
    }
}
