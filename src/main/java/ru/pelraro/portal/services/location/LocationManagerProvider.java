/*
 * Supplies locations through the platform LocationManager as RxJava Maybes, choosing a provider
 * with low-power coarse criteria. getLastLocation reads the best enabled provider's last known fix
 * synchronously during subscription. getLastOrRequestLocation registers a SingleUpdateListener
 * that emits the first reported fix. The listener is kept in activeListener so that doFinally can
 * unregister it when the Maybe ends or is disposed.
 */
package ru.pelraro.portal.services.location;

import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class LocationManagerProvider implements LocationProvider {

	/**
	 * Listener of the pending single-update request, or null; set on subscribe and cleared in
	 * doFinally.
	 */
	private LocationManagerProvider.SingleUpdateListener activeListener;
	private final LocationManager locationManager;

	/**
	 * Builds new criteria on each call: coarse accuracy, low power, and no altitude, bearing or
	 * speed. The manager picks a provider that meets these limits.
	 */
	private final Criteria createCriteria() {
		Criteria criteria = new Criteria();
		criteria.setAccuracy(Criteria.ACCURACY_COARSE);
		criteria.setAltitudeRequired(false);
		criteria.setBearingRequired(false);
		criteria.setSpeedRequired(false);
		criteria.setPowerRequirement(Criteria.POWER_LOW);
		return criteria;
	}

	@Override
	public Maybe<Location> getLastLocation() {
		Maybe maybe = Maybe.create((io.reactivex.MaybeOnSubscribe) (new MaybeOnSubscribe() {
			@Override
			public final void subscribe(MaybeEmitter it) {
				Intrinsics.checkParameterIsNotNull(it, "it");
				LocationManager manager = locationManager;
				// Passing true limits the choice to enabled providers; null means none qualifies,
				// and the Maybe completes empty.
				String bestProvider = manager.getBestProvider(createCriteria(), true);
				if (bestProvider != null) {
					Location location = manager.getLastKnownLocation(bestProvider);
					if (location != null) {
						it.onSuccess(location);
					}
				}

				// Always reached. After onSuccess the emitter has already terminated, so this
				// completion only matters when no fix was found.
				it.onComplete();
			}
		}));
		Intrinsics.checkExpressionValueIsNotNull(maybe, "Maybe.create {\n         …it.onComplete()\n        }");
		return maybe;
	}

	@Override
	public Maybe<Location> getLastOrRequestLocation(long timeout) {
		Maybe maybe = Maybe.create((io.reactivex.MaybeOnSubscribe) (new MaybeOnSubscribe() {
			@Override
			public final void subscribe(final MaybeEmitter emitter) {
				Intrinsics.checkParameterIsNotNull(emitter, "emitter");
				activeListener = new SingleUpdateListener((kotlin.jvm.functions.Function1) (new kotlin.jvm.functions.Function1() {
					@Override
					public Object invoke(Object value) {
						this.emitLocation((Location) value);
						return Unit.INSTANCE;
					}

					public final void emitLocation(Location location) {
						Intrinsics.checkParameterIsNotNull(location, "location");
						emitter.onSuccess(location);
					}
				}));
				// A null Looper delivers the callback on the subscribing thread's Looper, so that
				// thread must have one. Nothing here emits if no fix comes, so the Maybe stays
				// pending until it is disposed.
				locationManager.requestSingleUpdate(createCriteria(), activeListener, null);
			}
		})).doFinally((io.reactivex.functions.Action) (new io.reactivex.functions.Action() {
			@Override
			public final void run() {
				LocationManagerProvider.SingleUpdateListener listener = activeListener;
				if (listener != null) {
					// Clearing the field and unregistering the listener stops further updates once
					// the Maybe ends, whether by a fix or by disposal.
					activeListener = (SingleUpdateListener) null;
					locationManager.removeUpdates(listener);
				}

			}
		}));
		Intrinsics.checkExpressionValueIsNotNull(maybe, "Maybe.create<Location> {…)\n            }\n        }");
		return maybe;
	}

	public LocationManagerProvider(LocationManager locationManager) {
		Intrinsics.checkParameterIsNotNull(locationManager, "locationManager");
		this.locationManager = locationManager;
	}

	/**
	 * Adapts LocationListener to a Kotlin callback. Only onLocationChanged forwards anything; the
	 * other three methods just null-check their arguments.
	 */
	public static final class SingleUpdateListener implements LocationListener {
		private final kotlin.jvm.functions.Function1<Location, Unit> onUpdate;

		@Override
		public void onLocationChanged(Location location) {
			Intrinsics.checkParameterIsNotNull(location, "location");
			onUpdate.invoke(location);
		}

		@Override
		public void onProviderDisabled(String provider) {
			Intrinsics.checkParameterIsNotNull(provider, "provider");
		}

		@Override
		public void onProviderEnabled(String provider) {
			Intrinsics.checkParameterIsNotNull(provider, "provider");
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
			Intrinsics.checkParameterIsNotNull(provider, "provider");
			Intrinsics.checkParameterIsNotNull(extras, "extras");
		}

		public SingleUpdateListener(kotlin.jvm.functions.Function1<? super Location, Unit> onUpdate) {
			Intrinsics.checkParameterIsNotNull(onUpdate, "onUpdate");
			this.onUpdate = (kotlin.jvm.functions.Function1<Location, Unit>) onUpdate;
		}
	}
}
