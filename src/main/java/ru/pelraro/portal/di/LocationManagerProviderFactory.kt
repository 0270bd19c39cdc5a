/*
 * Builds a LocationManagerProvider over the LocationManager resolved from Koin, such as the one
 * LocationManagerFactory takes from the system services; the parameter list is not used.
 */
package ru.pelraro.portal.di

import android.location.LocationManager
import ru.pelraro.portal.services.location.LocationManagerProvider

internal class LocationManagerProviderFactory(private val scope: org.koin.dsl.context.ModuleDefinition) : (org.koin.core.parameter.ParameterList) -> LocationManagerProvider {
    override fun invoke(params: org.koin.core.parameter.ParameterList) = LocationManagerProvider(
        locationManager = scope.koinContext.instanceRegistry.resolve(
            org.koin.core.instance.InstanceRequest("", LocationManager::class, null, org.koin.core.parameter.emptyParameterDefinition())
        )
    )
}
