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

	private LocationManagerProvider.SingleUpdateListener activeListener;
	private final LocationManager locationManager;

	/**
	 * Asks for a coarse, low-power provider. Altitude, bearing and speed are not required.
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
		Maybe maybe = Maybe.a((MaybeOnSubscribe) (new MaybeOnSubscribe() {
			@Override
			public final void a(MaybeEmitter it) {
				Intrinsics.b(it, "it");
				LocationManager manager = locationManager;
				// With enabledOnly set to true this returns null when no matching provider is
				// enabled, and the result is then empty.
				String bestProvider = manager.getBestProvider(createCriteria(), true);
				if (bestProvider != null) {
					Location location = manager.getLastKnownLocation(bestProvider);
					if (location != null) {
						it.a(location);
					}
				}

				// Reached whether or not a location was emitted.
				it.z_();
			}
		}));
		Intrinsics.a(maybe, "Maybe.create {\n         …it.onComplete()\n        }");
		return maybe;
	}

	@Override
	public Maybe<Location> getLastOrRequestLocation(long timeout) {
		Maybe maybe = Maybe.a((MaybeOnSubscribe) (new MaybeOnSubscribe() {
			@Override
			public final void a(final MaybeEmitter emitter) {
				Intrinsics.b(emitter, "emitter");
				activeListener = new SingleUpdateListener((kotlin.jvm.functions.Function1) (new kotlin.jvm.functions.Function1() {
					@Override
					public Object a(Object value) {
						this.emitLocation((Location) value);
						return Unit.a;
					}

					public final void emitLocation(Location location) {
						Intrinsics.b(location, "location");
						emitter.a(location);
					}
				}));
				// A null looper means the listener is called on the calling thread's looper, which
				// that thread must already have.
				locationManager.requestSingleUpdate(createCriteria(), activeListener, null);
			}
		})).a((io.reactivex.functions.Action) (new io.reactivex.functions.Action() {
			@Override
			public final void a() {
				// The field is cleared before removeUpdates so the same listener is unregistered
				// only once.
				LocationManagerProvider.SingleUpdateListener listener = activeListener;
				if (listener != null) {
					activeListener = (SingleUpdateListener) null;
					locationManager.removeUpdates(listener);
				}

			}
		}));
		Intrinsics.a(maybe, "Maybe.create<Location> {…)\n            }\n        }");
		return maybe;
	}

	public LocationManagerProvider(LocationManager locationManager) {
		Intrinsics.b(locationManager, "locationManager");
		this.locationManager = locationManager;
	}

	/**
	 * Forwards only location changes. Provider and status callbacks are ignored.
	 */
	public static final class SingleUpdateListener implements LocationListener {
		private final kotlin.jvm.functions.Function1<Location, Unit> onUpdate;

		@Override
		public void onLocationChanged(Location location) {
			Intrinsics.b(location, "location");
			onUpdate.a(location);
		}

		@Override
		public void onProviderDisabled(String provider) {
			Intrinsics.b(provider, "provider");
		}

		@Override
		public void onProviderEnabled(String provider) {
			Intrinsics.b(provider, "provider");
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
			Intrinsics.b(provider, "provider");
			Intrinsics.b(extras, "extras");
		}

		public SingleUpdateListener(kotlin.jvm.functions.Function1<? super Location, Unit> onUpdate) {
			Intrinsics.b(onUpdate, "onUpdate");
			this.onUpdate = (kotlin.jvm.functions.Function1<Location, Unit>) onUpdate;
		}
	}
}
