/*
 * Decides whether a location is too old against a maximum age in seconds, read once at
 * construction from preferences under a key from resources, with a default interval resource as
 * fallback.
 */
package ru.pelraro.portal.geolocation;

import java.util.concurrent.TimeUnit;

import ru.pelraro.portal.R;
import ru.pelraro.portal.resources.ResourceProvider;
import ru.pelraro.portal.repository.PrefsStorage;

public final class LocationAgeCalculator {

    private final long maxAgeSeconds;

    public LocationAgeCalculator(ResourceProvider resourceManager,
                                 PrefsStorage preferenceRepository) {

        String key = resourceManager.getString(R.string.dev_menu_geolocation_key);
        String defaultDelay = resourceManager.getString(R.string.location_update_default_interval_seconds);

        // parseLong throws NumberFormatException if the stored value is not a number, and later
        // preference changes do not reach this instance.
        maxAgeSeconds = Long.parseLong(preferenceRepository.getString(key, defaultDelay));
    }

    public final boolean isExpired(long locationMillisecondsAge) {
        // toSeconds truncates: with a maximum of 60, 60999 ms counts as 60 s and is not expired,
        // while 61000 ms is.
        return TimeUnit.MILLISECONDS.toSeconds(locationMillisecondsAge) > maxAgeSeconds;
    }
}
