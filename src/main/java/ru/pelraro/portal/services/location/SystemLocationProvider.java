/*
 * Supplies device locations through one LocationProvider, picked once at construction. It uses the
 * Play Services provider when GoogleApiAvailability reports success, and the default provider
 * otherwise. Every call first checks for fine or coarse location permission and yields an empty
 * Maybe without it. getLastLocation passes the provider's cached fix through the age filter.
 * requestLocation reuses that result and subscribes to the provider's request-with-timeout path
 * only when it is empty. Each step is logged under one tag.
 */
package ru.pelraro.portal.services.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.concurrent.Callable;

import ru.pelraro.portal.services.log.ConsoleLogger;

public final class SystemLocationProvider implements LocationSource {

    public static final Companion Companion = new Companion();

    private static final String LOGTAG = "LocationProvider";

    private final Context context;
    private final LocationAgeChecker ageCalculator;
    private final ConsoleLogger logger;
    private final LocationProvider provider;

    public SystemLocationProvider(final Context context,
                                  final LocationAgeChecker locationAgeCalculator,
                                  final ConsoleLogger logger,
                                  final LocationProvider googleProvider,
                                  final LocationProvider defaultProvider) {
        this.context = context;
        ageCalculator = locationAgeCalculator;
        this.logger = logger;
        // Availability is checked only here, so a provider choice made at construction stays fixed
        // for the object's lifetime.
        provider = !isGooglePlayServicesAvailable() ? defaultProvider : googleProvider;
    }

    @Override
    @SuppressLint("MissingPermission")
    public Maybe<Location> getLastLocation() {
        // The permission check runs when the returned Maybe is subscribed, not when this method is
        // called.
        return hasLocationPermission()
                .flatMapMaybe((io.reactivex.functions.Function<Boolean, Maybe<Location>>) hasPermission -> {
                    logger.logTagged(LOGTAG, "getLastLocation hasPermission " + hasPermission + " provider: " + provider);
                    if (hasPermission) {
                        return provider
                                .getLastLocation()
                                .flatMap((io.reactivex.functions.Function<Location, Maybe<Location>>) this::filterYoungLocation);
                    } else {
                        return Maybe.empty();
                    }
                });
    }

    @Override
    @SuppressLint("MissingPermission")
    public Maybe<Location> requestLocation(final long timeoutMs) {
        // The permission is checked here and again inside getLastLocation. Without permission,
        // neither the cached fix nor a new request is attempted.
        return hasLocationPermission()
                .flatMapMaybe((io.reactivex.functions.Function<Boolean, Maybe<Location>>) hasPermission -> {
                    logger.logTagged(LOGTAG, "getLastOrRequestLocation hasPermission " + hasPermission);
                    if (hasPermission) {
                        // falls back to a new request when no usable last location exists
                        return getLastLocation().switchIfEmpty(requestNewLocation(timeoutMs));
                    } else {
                        return Maybe.empty();
                    }
                });
    }

    private boolean isGooglePlayServicesAvailable() {
        // 0 is ConnectionResult.SUCCESS
        return com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
    }

    /**
     * Returns empty when the age checker's isFresh reports true, and the location otherwise. So
     * getLastLocation emits only fixes for which isFresh is false, and a filtered fix sends
     * requestLocation to its fallback.
     */
    private Maybe<Location> filterYoungLocation(final Location location) {
        if (ageCalculator.isFresh(location)) {
            logger.logTagged(LOGTAG, "getYoungEnoughLocationOrEmpty old location " + location);
            return Maybe.empty();
        } else {
            logger.logTagged(LOGTAG, "getYoungEnoughLocationOrEmpty young location " + location);
            return Maybe.just(location);
        }
    }

    /**
     * Either permission is enough. A RuntimeException from the check becomes false, so callers get
     * an empty Maybe instead of an error.
     */
    private Single<Boolean> hasLocationPermission() {
        return Single.fromCallable((Callable<Boolean>) () -> {
            try {
                return androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            } catch (RuntimeException e) {
                return false;
            }
        });
    }

    /**
     * The Maybe is built eagerly by switchIfEmpty but subscribed only on fallback. The "request
     * new location" log therefore appears only when no cached fix passed the filter.
     */
    private Maybe<Location> requestNewLocation(final long timeoutMs) {
        return provider.getLastOrRequestLocation(timeoutMs)
                .doOnSubscribe((io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>) disposable -> logger.logTagged(LOGTAG, "request new location. Provider: " + provider))
                .doOnSuccess((io.reactivex.functions.Consumer<Location>) location -> logger.logTagged(LOGTAG, "got new location " + location + ". Provider: " + provider));
    }

    /**
     * Empty holder with a private constructor, exposed through the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
