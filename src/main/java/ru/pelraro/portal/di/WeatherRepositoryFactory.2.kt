package ru.pelraro.portal.di

import ru.pelraro.portal.data.weather.WeatherLocalDataSource
import ru.pelraro.portal.data.weather.WeatherRemoteDataSource
import ru.pelraro.portal.data.weather.WeatherRepository

internal class WeatherRepositoryFactory(private val scope: org.koin.c.a.a_2) : (org.koin.b.c.a_2) -> WeatherRepository {
    /**
     * Builds a new WeatherRepository on every call; params is ignored, and both data sources are
     * looked up by class alone.
     */
    override fun invoke(params: org.koin.b.c.a_2) = WeatherRepository(
        remoteDataSource = scope.f().a().a(
            org.koin.b.b.d_2("", WeatherRemoteDataSource::class, null, org.koin.b.c.b_2.a())
        ),
        localDataSource = scope.f().a().a(
            org.koin.b.b.d_2("", WeatherLocalDataSource::class, null, org.koin.b.c.b_2.a())
        )
    )
}
