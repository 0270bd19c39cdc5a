/*
 * Wires a PortalLifeCycleObserver to the module's ConnectionMonitor, LocationInteractor and
 * Logger, resolving each one when the definition is invoked.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.geolocation.LocationInteractor
import ru.pelraro.portal.services.connection.ConnectionMonitor
import ru.pelraro.portal.services.log.Logger
import ru.pelraro.portal.ui.PortalLifeCycleObserver

internal class PortalLifeCycleObserverFactory(private val scope: ModuleDefinition) :
    (ParameterList) -> PortalLifeCycleObserver {
    /**
     * The arguments are positional, so their order must match the observer's constructor:
     * connection monitor, then location interactor, then logger.
     */
    override fun invoke(it: ParameterList): PortalLifeCycleObserver =
        PortalLifeCycleObserver(
            scope.get<ConnectionMonitor>(),
            scope.get<LocationInteractor>(),
            scope.get<Logger>()
        )
}
