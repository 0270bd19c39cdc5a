/*
 * Koin definition that builds ApiHostUrlSource from one dependency resolved by type, ignoring the
 * parameters.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.horoscope.ApiHostUrlSource

class NewsFactory(private val scope: ModuleDefinition) : (ParameterList) -> ApiHostUrlSource {
    override fun invoke(it: ParameterList): ApiHostUrlSource =
        ApiHostUrlSource(scope.get())
}
