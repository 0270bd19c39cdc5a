/*
 * Measures how long ago a location fix was taken and hands that age, in milliseconds, to
 * LocationAgeCalculator for the verdict.
 */
package ru.pelraro.portal.services.location;

import android.location.Location;
import android.os.SystemClock;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import ru.pelraro.portal.geolocation.LocationAgeCalculator;

public final class LocationAgeChecker {

	private final LocationAgeCalculator ageCalculator;

	public LocationAgeChecker(LocationAgeCalculator locationMillisecondsAgeCalculator) {
		Intrinsics.checkParameterIsNotNull(locationMillisecondsAgeCalculator, "locationMillisecondsAgeCalculator");
		ageCalculator = locationMillisecondsAgeCalculator;
	}

	/**
	 * True when the fix is older than the allowed age (LocationAgeCalculator.isExpired), so that
	 * SystemLocationProvider drops it.
	 */
	public final boolean isFresh(Location location) {
		Intrinsics.checkParameterIsNotNull(location, "location");
		// Both timestamps come from the boot-relative elapsed clock, so wall-clock changes do not
		// skew the age. toMillis truncates: 2,500,999,999 ns gives 2500 ms.
		long nanoAge = SystemClock.elapsedRealtimeNanos() - location.getElapsedRealtimeNanos();
		return ageCalculator.isExpired(TimeUnit.NANOSECONDS.toMillis(nanoAge));
	}
}
