package ru.pelraro.portal.di

import ru.pelraro.portal.data.weather.WeatherLocalDataSource
import ru.pelraro.portal.util.ValueHolder

internal class WeatherLocalDataSourceFactory(private val scope: org.koin.c.a.a_2) : (org.koin.b.c.a_2) -> WeatherLocalDataSource {
    /**
     * The cache is the ValueHolder chosen by the string weatherCache, not by class alone.
     */
    override fun invoke(params: org.koin.b.c.a_2) = WeatherLocalDataSource(
        cache = scope.f().a().a(
            org.koin.b.b.d_2("weatherCache", ValueHolder::class, null, org.koin.b.c.b_2.a())
        )
    )
}
