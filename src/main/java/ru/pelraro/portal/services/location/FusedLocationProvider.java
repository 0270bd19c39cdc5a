/*
 * Supplies device locations through the Play services fused client as RxJava Maybes.
 * getLastLocation wraps the client's cached-location task: it succeeds with the fix, or completes
 * empty on a null fix or a failure. Errors are logged and never reach the subscriber.
 * getLastOrRequestLocation asks for one fresh update and keeps its callback in locationCallback.
 * That callback is unregistered through removeLocationCallback, both after the first fix it
 * delivers and when the Maybe ends or is disposed.
 */
package ru.pelraro.portal.services.location;

import android.location.Location;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.pelraro.portal.services.log.Logger;

public final class FusedLocationProvider implements LocationProvider {

	public static final Companion companion = new Companion(null);
	private static final String TAG = "GoogleLocation";
	private final com.google.android.gms.location.FusedLocationProviderClient fusedClient;
	/**
	 * Callback of the latest single-update request, or null when none is registered; it is set on
	 * subscribe and cleared by removeLocationCallback.
	 */
	private LocationUpdateCallback locationCallback;
	private final Logger logger;

	/**
	 * Unregisters and forgets the stored callback. Both the callback and doFinally call this for
	 * one request, and the null check turns the second call into a no-op.
	 */
	private final void removeLocationCallback() {
		if (locationCallback != null) {
			LocationUpdateCallback callback = locationCallback;

			fusedClient.removeLocationUpdates(callback);
			locationCallback = (LocationUpdateCallback) null;
		}
	}

	@Override
	public Maybe<Location> getLastLocation() {
		Maybe maybe = Maybe.create((io.reactivex.MaybeOnSubscribe) (new MaybeOnSubscribe() {
			@Override
			public final void subscribe(MaybeEmitter emitter) {
				Intrinsics.checkParameterIsNotNull(emitter, "emitter");
				FusedLocationProvider.this.fusedClient.getLastLocation().addOnSuccessListener((com.google.android.gms.tasks.OnSuccessListener) (new LastLocationSuccessListener(emitter))).addOnFailureListener((com.google.android.gms.tasks.OnFailureListener) (new LastLocationFailureListener(emitter)));
			}
		}));
		Intrinsics.checkExpressionValueIsNotNull(maybe, "Maybe.create<Location> {…tener(emitter))\n        }");
		return maybe;
	}

	@Override
	public Maybe<Location> getLastOrRequestLocation(final long timeoutSeconds) {
		Maybe maybe = Maybe.create((io.reactivex.MaybeOnSubscribe) (new MaybeOnSubscribe() {
			@Override
			public final void subscribe(MaybeEmitter emitter) {
				Intrinsics.checkParameterIsNotNull(emitter, "emitter");
				LocationRequest request = LocationRequest.create();
				request.setPriority(104);
				request.setInterval(1000L);
				// Only one update is wanted, and the expiration below takes milliseconds, so a
				// timeout of 30 seconds becomes 30000 ms.
				request.setNumUpdates(1);
				request.setExpirationDuration(TimeUnit.SECONDS.toMillis(timeoutSeconds));
				locationCallback = new LocationUpdateCallback(emitter);
				// A null Looper makes the client deliver callbacks on the subscribing thread's
				// Looper, so that thread needs one. Nothing here emits if the request expires
				// without a fix, so the Maybe then stays pending until it is disposed or the
				// caller times it out.
				fusedClient.requestLocationUpdates(request, locationCallback, null);
			}
		})).doFinally((io.reactivex.functions.Action) (new io.reactivex.functions.Action() {
			@Override
			public final void run() {
				// Runs after success, error, completion or disposal, so the callback is removed
				// even when no fix ever arrives.
				FusedLocationProvider.this.removeLocationCallback();
			}
		}));
		Intrinsics.checkExpressionValueIsNotNull(maybe, "Maybe.create<Location> {…pdateCallback()\n        }");
		return maybe;
	}

	public FusedLocationProvider(com.google.android.gms.location.FusedLocationProviderClient fusedLocationProviderClient, Logger logger) {
		Intrinsics.checkParameterIsNotNull(fusedLocationProviderClient, "fusedLocationProviderClient");
		Intrinsics.checkParameterIsNotNull(logger, "logger");

		fusedClient = fusedLocationProviderClient;
		this.logger = logger;
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker constructorMarker) {
			this();
		}
	}

	private final class LastLocationFailureListener implements com.google.android.gms.tasks.OnFailureListener {
		private final MaybeEmitter<Location> emitter;

		@Override
		public void onFailure(Exception error) {
			Intrinsics.checkParameterIsNotNull(error, "error");
			logger.logError(TAG, "Error getting last location", error);
			// Completing instead of signalling an error lets callers treat a failed lookup the
			// same as having no cached fix.
			emitter.onComplete();
		}

		public LastLocationFailureListener(MaybeEmitter<Location> emitter) {
			Intrinsics.checkParameterIsNotNull(emitter, "emitter");
			this.emitter = emitter;
		}
	}

	private final class LastLocationSuccessListener implements com.google.android.gms.tasks.OnSuccessListener<Location> {
		private final MaybeEmitter<Location> emitter;

		@Override
		public void onSuccess(Location location) {
			// The client can report success with no cached fix; that becomes an empty Maybe.
			if (location == null) {
				emitter.onComplete();
			} else {
				emitter.onSuccess(location);
			}

		}

		public LastLocationSuccessListener(MaybeEmitter<Location> emitter) {
			Intrinsics.checkParameterIsNotNull(emitter, "emitter");
			this.emitter = emitter;
		}
	}

	private final class LocationUpdateCallback extends com.google.android.gms.location.LocationCallback {
		private final MaybeEmitter<Location> emitter;

		@Override
		public void onLocationResult(LocationResult locationResult) {
			// Results that are null or hold no locations are ignored, and the request stays
			// registered.
			if (locationResult != null) {
				Collection collection = locationResult.getLocations();
				Intrinsics.checkExpressionValueIsNotNull(collection, "locationResult.locations");
				if (!collection.isEmpty()) {
					MaybeEmitter target = emitter;
					List locations = locationResult.getLocations();
					Intrinsics.checkExpressionValueIsNotNull(locations, "locationResult.locations");
					// Only the first location of the batch is emitted. Removing the callback right
					// after stops further updates before doFinally runs.
					target.onSuccess(CollectionsKt.first(locations));
					removeLocationCallback();
				}

			}
		}

		public LocationUpdateCallback(MaybeEmitter<Location> emitter) {
			Intrinsics.checkParameterIsNotNull(emitter, "emitter");
			this.emitter = emitter;
		}
	}
}
