package ru.pelraro.portal.di

import ru.pelraro.portal.data.weather.WeatherDataMapper

/**
 * No dependencies; every call returns a new WeatherDataMapper instance.
 */
private object DataAdapterDefinition : Function1<org.koin.b.c.a_2, WeatherDataMapper> {
    override fun invoke(it: org.koin.b.c.a_2): WeatherDataMapper {
        return WeatherDataMapper()
    }
}
