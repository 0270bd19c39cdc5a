/*
 * Builds a HoroSlotProvider whose config is resolved from the Koin module definition by its
 * parameter type at invocation time.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.h.ad.HoroSlotProvider

internal class HttpClientFactory(private val scope: ModuleDefinition) : (ParameterList) -> HoroSlotProvider {
    override fun invoke(params: ParameterList): HoroSlotProvider {
        return scope.let {
            HoroSlotProvider(
                config = scope.get()
            )
        }
    }
}
