package ru.pelraro.portal.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.Disposable
import ru.pelraro.portal.geolocation.LocationInteractor
import ru.pelraro.portal.services.connection.ConnectionMonitor
import ru.pelraro.portal.services.log.Logger

/**
 * Observes the whole process (PortalApplication adds it to ProcessLifecycleOwner): while the app is
 * in the foreground the network state is monitored, and on each return to the foreground a
 * location update is requested if the last location has expired.
 */
class PortalLifeCycleObserver(
    private val connectionMonitor: ConnectionMonitor,
    private val locationInteractor: LocationInteractor,
    private val logger: Logger
) : LifecycleEventObserver {

    private var locationRequest: Disposable? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onForeground()
            Lifecycle.Event.ON_STOP -> onBackground()
            else -> Unit
        }
    }

    private fun onForeground() {
        logger.logTagged(TAG, "app in foreground")
        connectionMonitor.startMonitoring()
        locationRequest?.dispose()
        locationRequest = locationInteractor.requestUpdate(LOCATION_TIME_LIMIT_SECONDS)
            .subscribe(
                { logger.logTagged(TAG, "location update done") },
                { error -> logger.logError(TAG, "location update failed", error) }
            )
    }

    private fun onBackground() {
        logger.logTagged(TAG, "app in background")
        // Only reached after ON_START, so the network callback is registered at this point.
        connectionMonitor.stopMonitoring()
        locationRequest?.dispose()
        locationRequest = null
    }

    private companion object {
        const val TAG = "PortalLifeCycleObserver"

        /** The same limit GeoLocationCityInteractor gives a location lookup. */
        const val LOCATION_TIME_LIMIT_SECONDS = 30L
    }
}
