package ru.pelraro.portal.geolocation;

/**
 * Shared no-op completion action. When a location request succeeds, nothing needs doing.
 */
final class LocationRequestAction implements ru.pelraro.portal.util.rx.Action {

    public static final LocationRequestAction INSTANCE = new LocationRequestAction();

    @Override
    public final void a() {
        // nothing to do when the update request completes
    }
}
