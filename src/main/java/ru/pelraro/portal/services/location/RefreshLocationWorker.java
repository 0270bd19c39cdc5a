package ru.pelraro.portal.services.location;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import b.a.l;

import c.d.b.g;
import c.d.b.i;
import c.d.b.o;
import c.d.b.q;
import c.f_2;
import c.g_2;

import java.util.concurrent.TimeUnit;

import ru.pelraro.portal.data.location.LocationMapper;
import ru.pelraro.portal.services.log.ConsoleLogger;

/**
 * Background job that fetches one location and hands it to the update notifier. It ends without
 * notifying when no location arrives or any step throws.
 */
public final class RefreshLocationWorker extends Worker implements org.koin.g.a_2 {
	/**
	 * The entries' order must match the indexes used by the getters below, 0 to 3.
	 */
	static final c.f.e_2[] propertyDelegates = new c.f.e_2[]{(c.f.e_2) q.a((o) new o(q.a(RefreshLocationWorker.class), "locationProvider", "getLocationProvider()Lru/pelraro/portal/services/location/LocationProvider;")), (c.f.e_2) q.a((o) new o(q.a(RefreshLocationWorker.class), "logger", "getLogger()Lru/pelraro/portal/services/log/ConsoleLogger;")), (c.f.e_2) q.a((o) new o(q.a(RefreshLocationWorker.class), "locationUpdateNotifier", "getLocationUpdateNotifier()Lru/pelraro/portal/services/location/LocationUpdateNotifier;")), (c.f.e_2) q.a((o) new o(q.a(RefreshLocationWorker.class), "locationDataMapper", "getLocationDataMapper()Lru/pelraro/portal/data/geolocation/LocationDataMapper;"))};
	public static final Companion companion = new Companion(null);
	private static final String TAG = "RefreshLocationWorker";
	private final f_2 locationProviderLazy;
	private final f_2 loggerLazy;
	private final f_2 locationUpdateNotifierLazy;
	private final f_2 locationDataMapperLazy;

	/**
	 * The container lookups live in anonymous functions that only the getters run. The constructor
	 * only builds them.
	 */
	private final LocationSource getLocationProvider() {
		f_2 lazy = locationProviderLazy;
		c.f.e_2 property = propertyDelegates[0];
		return (LocationSource) lazy.a();
	}

	private final ConsoleLogger getLogger() {
		f_2 lazy = loggerLazy;
		c.f.e_2 property = propertyDelegates[1];
		return (ConsoleLogger) lazy.a();
	}

	private final LocationUpdateNotifier getLocationUpdateNotifier() {
		f_2 lazy = locationUpdateNotifierLazy;
		c.f.e_2 property = propertyDelegates[2];
		return (LocationUpdateNotifier) lazy.a();
	}

	private final LocationMapper getLocationDataMapper() {
		f_2 lazy = locationDataMapperLazy;
		c.f.e_2 property = propertyDelegates[3];
		return (LocationMapper) lazy.a();
	}

	public RefreshLocationWorker(Context context, WorkerParameters workerParams) {
		super(context, workerParams);
		i.b(context, "context");
		i.b(workerParams, "workerParams");
		// One null qualifier is shared by all four lookups.
		final org.koin.b.f.b_2 qualifier = (org.koin.b.f.b_2) null;
		final c.d.a.a_2<org.koin.b.c.a_2> providerParameters = org.koin.b.c.b_2.a();
		locationProviderLazy = g_2.a((c.d.a.a_2) new c.d.a.a_2() {
			@Override
			public Object a() {
				return getKoin().a().a(new org.koin.b.b.d_2("", q.a(LocationSource.class), qualifier, providerParameters));
			}
		});
		final c.d.a.a_2<org.koin.b.c.a_2> loggerParameters = org.koin.b.c.b_2.a();
		loggerLazy = g_2.a((c.d.a.a_2) new c.d.a.a_2() {
			@Override
			public Object a() {
				return getKoin().a().a(new org.koin.b.b.d_2("", q.a(ConsoleLogger.class), qualifier, loggerParameters));
			}
		});
		final c.d.a.a_2<org.koin.b.c.a_2> notifierParameters = org.koin.b.c.b_2.a();
		locationUpdateNotifierLazy = g_2.a((c.d.a.a_2) new c.d.a.a_2() {
			@Override
			public Object a() {
				return getKoin().a().a(new org.koin.b.b.d_2("", q.a(LocationUpdateNotifier.class), qualifier, notifierParameters));
			}
		});
		final c.d.a.a_2<org.koin.b.c.a_2> mapperParameters = org.koin.b.c.b_2.a();
		locationDataMapperLazy = g_2.a((c.d.a.a_2) new c.d.a.a_2() {
			@Override
			public Object a() {
				return getKoin().a().a(new org.koin.b.b.d_2("", q.a(LocationMapper.class), qualifier, mapperParameters));
			}
		});
	}

	@Override
	public org.koin.b.b_2 getKoin() {
		return org.koin.g.a_2.a_3.a(this);
	}

	@Override
	public ListenableWorker.a_2 k() {
		long timeoutSeconds = c().a("timeout", 60L);
		boolean requestNewLocation = c().a("request_new_location", false);
		getLogger().logTagged(TAG, "doWork timeoutSeconds " + timeoutSeconds + " requestNew " + requestNewLocation);
		// Looper.prepare throws if the thread already has a looper, hence the check. Location
		// callbacks on this thread need one.
		if (Looper.myLooper() == null) {
			Looper.prepare();
		}

		ListenableWorker.a_2 result;
		try {
			l current;
			if (requestNewLocation) {
				// The source gets one second less than the outer wait, e.g. 59 s inside a 60 s
				// limit, so it can give up before the outer wait ends.
				current = getLocationProvider().requestLocation(timeoutSeconds - (long) 1);
			} else {
				current = getLocationProvider().getLastLocation();
			}

			Location location = (Location) current.a(timeoutSeconds, TimeUnit.SECONDS).b();
			// A null location is logged as empty and ends the run without notifying anyone.
			if (location != null) {
				getLogger().logTagged(TAG, "Current location " + location);
				// The mapped location reaches the notifier before the result is built.
				getLocationUpdateNotifier().notifyLocationUpdate(getLocationDataMapper().toLocationData(location)).d();
				result = ListenableWorker.a_2.a();
				i.a(result, "Result.success()");
			} else {
				getLogger().logTagged(TAG, "Empty location");
				result = ListenableWorker.a_2.c();
				i.a(result, "Result.failure()");
			}
		} catch (Throwable error) {
			getLogger().logError(TAG, "Error getting current location", error);
			result = ListenableWorker.a_2.c();
			i.a(result, "Result.failure()");
		}

		return result;
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(g constructorMarker) {
			this();
		}
	}
}
