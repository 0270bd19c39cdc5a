package ru.pelraro.portal.geolocation;

/**
 * Shared no-op completion action. When a location request succeeds, nothing needs doing.
 */
final class LocationRequestAction implements io.reactivex.functions.Action {

    public static final LocationRequestAction INSTANCE = new LocationRequestAction();

    @Override
    public final void run() {
        // nothing to do when the update request completes
    }
}
