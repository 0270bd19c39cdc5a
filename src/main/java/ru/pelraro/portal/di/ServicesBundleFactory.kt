/*
 * Builds a GeoLocationCityInteractor from message and flag repositories, a location interactor and
 * storage, all resolved by type from the Koin module definition whenever invoked.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.location.GeoLocationCityInteractor

internal class ServicesBundleFactory(private val scope: ModuleDefinition) : (ParameterList) -> GeoLocationCityInteractor {
    override fun invoke(params: ParameterList): GeoLocationCityInteractor {
        return scope.let {
            GeoLocationCityInteractor(
                messageRepository = scope.get(),
                flagRepository = scope.get(),
                locationInteractor = scope.get(),
                storage = scope.get()
            )
        }
    }
}
