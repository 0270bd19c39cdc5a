/*
 * Koin definition that builds GeolocationRepo from three dependencies, each resolved by its
 * constructor parameter type.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.location.GeolocationRepo

class LocationDataFactory(private val scope: ModuleDefinition) : (ParameterList) -> GeolocationRepo {
    /**
     * The parameters are ignored.
     */
    override fun invoke(it: ParameterList): GeolocationRepo = GeolocationRepo(
        scope.get(),
        scope.get(),
        scope.get()
    )
}
