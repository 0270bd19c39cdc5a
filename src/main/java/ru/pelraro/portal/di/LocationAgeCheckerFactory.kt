/*
 * Creates a LocationAgeChecker around the LocationAgeCalculator in the registry; when
 * LocationAgeCalculatorFactory supplies that calculator, building a checker also resolves
 * ResourceProvider and PrefsStorage.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.geolocation.LocationAgeCalculator
import ru.pelraro.portal.services.location.LocationAgeChecker

internal class LocationAgeCheckerFactory(private val scope: org.koin.dsl.context.ModuleDefinition) : (org.koin.core.parameter.ParameterList) -> LocationAgeChecker {
    override fun invoke(params: org.koin.core.parameter.ParameterList) = LocationAgeChecker(
        locationAgeCalculator = scope.koinContext.instanceRegistry.resolve(
            org.koin.core.instance.InstanceRequest("", LocationAgeCalculator::class, null, org.koin.core.parameter.emptyParameterDefinition())
        )
    )
}
