/*
 * Produces a new, empty ValueHolder that holds WeatherData rather than String; parameters passed
 * to the definition are ignored.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import ru.pelraro.portal.model.WeatherData
import ru.pelraro.portal.util.ValueHolder

internal object StringCacheFactory2 : (ParameterList) -> ValueHolder<WeatherData> {
    override fun invoke(it: ParameterList): ValueHolder<WeatherData> = ValueHolder()
}
