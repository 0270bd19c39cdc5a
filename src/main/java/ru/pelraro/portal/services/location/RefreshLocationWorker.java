/*
 * Background WorkManager job that fetches one location and hands it on. doWork reads its input and
 * takes either a cached or a fresh location from the LocationSource, blocking until it arrives or
 * the timeout passes. It then maps the fix with LocationMapper and passes it to
 * LocationUpdateNotifier. The collaborators are resolved from Koin lazily, each on first use,
 * through the four lazies built in the constructor and their matching getters. A location yields
 * success; an empty result, a timeout or any thrown error yields failure.
 */
package ru.pelraro.portal.services.location;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import io.reactivex.Maybe;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.concurrent.TimeUnit;

import ru.pelraro.portal.data.location.LocationMapper;
import ru.pelraro.portal.services.log.ConsoleLogger;

public final class RefreshLocationWorker extends Worker implements org.koin.standalone.KoinComponent {
	/**
	 * Kotlin property metadata for the four delegated properties, in the order the getters index
	 * it; the getters read their entry but do not use it.
	 */
	static final kotlin.reflect.KProperty[] propertyDelegates = new kotlin.reflect.KProperty[]{(kotlin.reflect.KProperty) Reflection.property1((PropertyReference1Impl) new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RefreshLocationWorker.class), "locationProvider", "getLocationProvider()Lru/pelraro/portal/services/location/LocationProvider;")), (kotlin.reflect.KProperty) Reflection.property1((PropertyReference1Impl) new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RefreshLocationWorker.class), "logger", "getLogger()Lru/pelraro/portal/services/log/ConsoleLogger;")), (kotlin.reflect.KProperty) Reflection.property1((PropertyReference1Impl) new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RefreshLocationWorker.class), "locationUpdateNotifier", "getLocationUpdateNotifier()Lru/pelraro/portal/services/location/LocationUpdateNotifier;")), (kotlin.reflect.KProperty) Reflection.property1((PropertyReference1Impl) new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RefreshLocationWorker.class), "locationDataMapper", "getLocationDataMapper()Lru/pelraro/portal/data/geolocation/LocationDataMapper;"))};
	public static final Companion companion = new Companion(null);
	private static final String TAG = "RefreshLocationWorker";
	/**
	 * Each Lazy resolves its dependency from Koin once, on the first getValue, and returns that
	 * same instance afterwards.
	 */
	private final kotlin.Lazy locationProviderLazy;
	private final kotlin.Lazy loggerLazy;
	private final kotlin.Lazy locationUpdateNotifierLazy;
	private final kotlin.Lazy locationDataMapperLazy;

	private final LocationSource getLocationProvider() {
		Lazy lazy = locationProviderLazy;
		kotlin.reflect.KProperty property = propertyDelegates[0];
		return (LocationSource) lazy.getValue();
	}

	private final ConsoleLogger getLogger() {
		Lazy lazy = loggerLazy;
		kotlin.reflect.KProperty property = propertyDelegates[1];
		return (ConsoleLogger) lazy.getValue();
	}

	private final LocationUpdateNotifier getLocationUpdateNotifier() {
		Lazy lazy = locationUpdateNotifierLazy;
		kotlin.reflect.KProperty property = propertyDelegates[2];
		return (LocationUpdateNotifier) lazy.getValue();
	}

	private final LocationMapper getLocationDataMapper() {
		Lazy lazy = locationDataMapperLazy;
		kotlin.reflect.KProperty property = propertyDelegates[3];
		return (LocationMapper) lazy.getValue();
	}

	public RefreshLocationWorker(Context context, WorkerParameters workerParams) {
		super(context, workerParams);
		Intrinsics.checkParameterIsNotNull(context, "context");
		Intrinsics.checkParameterIsNotNull(workerParams, "workerParams");
		// The lookups run only when a getter is first called, so construction does not touch Koin.
		// The source, notifier and mapper are first resolved inside doWork's try block.
		final org.koin.core.scope.Scope qualifier = (org.koin.core.scope.Scope) null;
		final kotlin.jvm.functions.Function0<org.koin.core.parameter.ParameterList> providerParameters = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
		locationProviderLazy = LazyKt.lazy((kotlin.jvm.functions.Function0) new kotlin.jvm.functions.Function0() {
			@Override
			public Object invoke() {
				return getKoin().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(LocationSource.class), qualifier, providerParameters));
			}
		});
		final kotlin.jvm.functions.Function0<org.koin.core.parameter.ParameterList> loggerParameters = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
		loggerLazy = LazyKt.lazy((kotlin.jvm.functions.Function0) new kotlin.jvm.functions.Function0() {
			@Override
			public Object invoke() {
				return getKoin().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(ConsoleLogger.class), qualifier, loggerParameters));
			}
		});
		final kotlin.jvm.functions.Function0<org.koin.core.parameter.ParameterList> notifierParameters = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
		locationUpdateNotifierLazy = LazyKt.lazy((kotlin.jvm.functions.Function0) new kotlin.jvm.functions.Function0() {
			@Override
			public Object invoke() {
				return getKoin().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(LocationUpdateNotifier.class), qualifier, notifierParameters));
			}
		});
		final kotlin.jvm.functions.Function0<org.koin.core.parameter.ParameterList> mapperParameters = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
		locationDataMapperLazy = LazyKt.lazy((kotlin.jvm.functions.Function0) new kotlin.jvm.functions.Function0() {
			@Override
			public Object invoke() {
				return getKoin().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(LocationMapper.class), qualifier, mapperParameters));
			}
		});
	}

	@Override
	public org.koin.core.KoinContext getKoin() {
		// Koin context from KoinComponent's default implementation; every lazy in the constructor
		// resolves against it.
		return org.koin.standalone.KoinComponent.DefaultImpls.getKoin(this);
	}

	@Override
	public ListenableWorker.Result doWork() {
		// Input keys: timeout in seconds, default 60, and request_new_location, default false,
		// which chooses a fresh request over the cached fix.
		long timeoutSeconds = getInputData().getLong("timeout", 60L);
		boolean requestNewLocation = getInputData().getBoolean("request_new_location", false);
		getLogger().logTagged(TAG, "doWork timeoutSeconds " + timeoutSeconds + " requestNew " + requestNewLocation);
		// Worker threads usually have no Looper. Preparing one lets location APIs that deliver
		// callbacks on the calling thread accept this thread.
		if (Looper.myLooper() == null) {
			Looper.prepare();
		}

		ListenableWorker.Result result;
		try {
			Maybe current;
			if (requestNewLocation) {
				// The inner request gets one second less than the outer timeout (60 s gives 59 s),
				// so its own deadline falls before the timeout applied below.
				current = getLocationProvider().requestLocation(timeoutSeconds - (long) 1);
			} else {
				current = getLocationProvider().getLastLocation();
			}

			// blockingGet holds the worker thread until the Maybe ends. A value is returned, an
			// empty result gives null, and a timeout or error is thrown into the catch.
			Location location = (Location) current.timeout(timeoutSeconds, TimeUnit.SECONDS).blockingGet();
			if (location != null) {
				getLogger().logTagged(TAG, "Current location " + location);
				// The notification is subscribed with no callbacks, and its outcome does not
				// affect the returned status.
				getLocationUpdateNotifier().notifyLocationUpdate(getLocationDataMapper().toLocationData(location)).subscribe();
				result = ListenableWorker.Result.success();
				Intrinsics.checkExpressionValueIsNotNull(result, "Result.success()");
			} else {
				getLogger().logTagged(TAG, "Empty location");
				result = ListenableWorker.Result.failure();
				Intrinsics.checkExpressionValueIsNotNull(result, "Result.failure()");
			}
		} catch (Throwable error) {
			// Any Throwable, including the one raised by the timeout, is logged and reported as
			// failure rather than rethrown.
			getLogger().logError(TAG, "Error getting current location", error);
			result = ListenableWorker.Result.failure();
			Intrinsics.checkExpressionValueIsNotNull(result, "Result.failure()");
		}

		return result;
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker constructorMarker) {
			this();
		}
	}
}
