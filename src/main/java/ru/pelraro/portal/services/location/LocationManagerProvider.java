package ru.pelraro.portal.services.location;

import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import b.a.l;
import b.a.m;
import b.a.o;

import c.d.b.i;
import c.q;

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
	public l<Location> getLastLocation() {
		l maybe = l.a((o) (new o() {
			@Override
			public final void a(m it) {
				i.b(it, "it");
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
		i.a(maybe, "Maybe.create {\n         …it.onComplete()\n        }");
		return maybe;
	}

	@Override
	public l<Location> getLastOrRequestLocation(long timeout) {
		l maybe = l.a((o) (new o() {
			@Override
			public final void a(final m emitter) {
				i.b(emitter, "emitter");
				activeListener = new SingleUpdateListener((c.d.a.b_2) (new c.d.a.b_2() {
					@Override
					public Object a(Object value) {
						this.emitLocation((Location) value);
						return q.a;
					}

					public final void emitLocation(Location location) {
						i.b(location, "location");
						emitter.a(location);
					}
				}));
				// A null looper means the listener is called on the calling thread's looper, which
				// that thread must already have.
				locationManager.requestSingleUpdate(createCriteria(), activeListener, null);
			}
		})).a((b.a.d.a_2) (new b.a.d.a_2() {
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
		i.a(maybe, "Maybe.create<Location> {…)\n            }\n        }");
		return maybe;
	}

	public LocationManagerProvider(LocationManager locationManager) {
		i.b(locationManager, "locationManager");
		this.locationManager = locationManager;
	}

	/**
	 * Forwards only location changes. Provider and status callbacks are ignored.
	 */
	public static final class SingleUpdateListener implements LocationListener {
		private final c.d.a.b_2<Location, q> onUpdate;

		@Override
		public void onLocationChanged(Location location) {
			i.b(location, "location");
			onUpdate.a(location);
		}

		@Override
		public void onProviderDisabled(String provider) {
			i.b(provider, "provider");
		}

		@Override
		public void onProviderEnabled(String provider) {
			i.b(provider, "provider");
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
			i.b(provider, "provider");
			i.b(extras, "extras");
		}

		public SingleUpdateListener(c.d.a.b_2<? super Location, q> onUpdate) {
			i.b(onUpdate, "onUpdate");
			this.onUpdate = (c.d.a.b_2<Location, q>) onUpdate;
		}
	}
}
