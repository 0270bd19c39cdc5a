/*
 * Assembles a LocationAgeCalculator from the ResourceProvider and PrefsStorage registered in Koin,
 * resolving both only when invoked.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.geolocation.LocationAgeCalculator
import ru.pelraro.portal.repository.PrefsStorage
import ru.pelraro.portal.resources.ResourceProvider

internal class LocationAgeCalculatorFactory(private val scope: org.koin.dsl.context.ModuleDefinition) : (org.koin.core.parameter.ParameterList) -> LocationAgeCalculator {
    /**
     * The incoming parameter list is ignored and both arguments come from the registry, so a
     * caller cannot pass its own ResourceProvider or PrefsStorage, and both definitions must exist
     * before the first request.
     */
    override fun invoke(params: org.koin.core.parameter.ParameterList) = LocationAgeCalculator(
        resourceProvider = scope.koinContext.instanceRegistry.resolve(
            org.koin.core.instance.InstanceRequest("", ResourceProvider::class, null, org.koin.core.parameter.emptyParameterDefinition())
        ),
        prefsStorage = scope.koinContext.instanceRegistry.resolve(
            org.koin.core.instance.InstanceRequest("", PrefsStorage::class, null, org.koin.core.parameter.emptyParameterDefinition())
        )
    )
}
