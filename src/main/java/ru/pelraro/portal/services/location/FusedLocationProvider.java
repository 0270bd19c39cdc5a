package ru.pelraro.portal.services.location;

import android.location.Location;

import b.a.l;
import b.a.m;
import b.a.o;

import c.a.h;
import c.d.b.g;
import c.d.b.i;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.pelraro.portal.services.log.Logger;

/**
 * Location from the Google Play services fused client. At most one pending update callback is held
 * in the field.
 */
public final class FusedLocationProvider implements LocationProvider {

	public static final Companion companion = new Companion(null);
	private static final String TAG = "GoogleLocation";
	private final com.google.android.gms.location.b_2 fusedClient;
	private LocationUpdateCallback locationCallback;
	private final Logger logger;

	/**
	 * Unregisters and forgets the pending callback. A second call finds nothing and does nothing.
	 */
	private final void removeLocationCallback() {
		if (locationCallback != null) {
			LocationUpdateCallback callback = locationCallback;

			fusedClient.a(callback);
			locationCallback = (LocationUpdateCallback) null;
		}
	}

	@Override
	public l<Location> getLastLocation() {
		l maybe = l.a((o) (new o() {
			@Override
			public final void a(m emitter) {
				i.b(emitter, "emitter");
				// Success and failure are handled by separate listeners, and both settle the same
				// emitter.
				FusedLocationProvider.this.fusedClient.d().a((com.google.android.gms.e.e_2) (new LastLocationSuccessListener(emitter))).a((com.google.android.gms.e.d_2) (new LastLocationFailureListener(emitter)));
			}
		}));
		i.a(maybe, "Maybe.create<Location> {…tener(emitter))\n        }");
		return maybe;
	}

	@Override
	public l<Location> getLastOrRequestLocation(final long timeoutSeconds) {
		l maybe = l.a((o) (new o() {
			@Override
			public final void a(m emitter) {
				i.b(emitter, "emitter");
				LocationRequest request = LocationRequest.a();
				request.a(104);
				request.a(1000L);
				request.b(1);
				// The timeout is converted to milliseconds, e.g. 30 s becomes 30000.
				request.b(TimeUnit.SECONDS.toMillis(timeoutSeconds));
				locationCallback = new LocationUpdateCallback(emitter);
				fusedClient.a(request, locationCallback, null);
			}
		})).a((b.a.d.a_2) (new b.a.d.a_2() {
			@Override
			public final void a() {
				FusedLocationProvider.this.removeLocationCallback();
			}
		}));
		i.a(maybe, "Maybe.create<Location> {…pdateCallback()\n        }");
		return maybe;
	}

	public FusedLocationProvider(com.google.android.gms.location.b_2 fusedLocationProviderClient, Logger logger) {
		i.b(fusedLocationProviderClient, "fusedLocationProviderClient");
		i.b(logger, "logger");

		fusedClient = fusedLocationProviderClient;
		this.logger = logger;
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(g constructorMarker) {
			this();
		}
	}

	/**
	 * Logs the error, then ends the same way as a null last location.
	 */
	private final class LastLocationFailureListener implements com.google.android.gms.e.d_2 {
		private final m<Location> emitter;

		@Override
		public void a(Exception error) {
			i.b(error, "error");
			logger.logError(TAG, "Error getting last location", error);
			emitter.z_();
		}

		public LastLocationFailureListener(m<Location> emitter) {
			i.b(emitter, "emitter");
			this.emitter = emitter;
		}
	}

	private final class LastLocationSuccessListener implements com.google.android.gms.e.e_2<Location> {
		private final m<Location> emitter;

		@Override
		public void a(Location location) {
			// A null last location takes the same path as a failure, minus the log line.
			if (location == null) {
				emitter.z_();
			} else {
				emitter.a(location);
			}

		}

		public LastLocationSuccessListener(m<Location> emitter) {
			i.b(emitter, "emitter");
			this.emitter = emitter;
		}
	}

	private final class LocationUpdateCallback extends com.google.android.gms.location.d_2 {
		private final m<Location> emitter;

		@Override
		public void a(LocationResult locationResult) {
			// A null or empty result is ignored, and the request stays registered until a batch
			// with locations arrives.
			if (locationResult != null) {
				Collection collection = locationResult.a();
				i.a(collection, "locationResult.locations");
				if (!collection.isEmpty()) {
					m target = emitter;
					List locations = locationResult.a();
					i.a(locations, "locationResult.locations");
					target.a(h.c(locations));
					// Unregisters right after the first non-empty batch, since only one value is
					// wanted.
					removeLocationCallback();
				}

			}
		}

		public LocationUpdateCallback(m<Location> emitter) {
			i.b(emitter, "emitter");
			this.emitter = emitter;
		}
	}
}
