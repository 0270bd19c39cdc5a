/*
 * Koin factory with no state that returns a new WeatherDataMapper on each invoke and takes nothing
 * from the registry.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.data.weather.WeatherDataMapper

internal object DataAdapterDefinition : Function1<org.koin.core.parameter.ParameterList, WeatherDataMapper> {
    override fun invoke(it: org.koin.core.parameter.ParameterList): WeatherDataMapper {
        return WeatherDataMapper()
    }
}
