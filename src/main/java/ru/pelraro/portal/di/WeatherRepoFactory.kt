/*
 * Combines the remote and local weather data sources from Koin into a WeatherRepository, ignoring
 * the parameter list.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.data.weather.WeatherLocalDataSource
import ru.pelraro.portal.data.weather.WeatherRemoteDataSource
import ru.pelraro.portal.data.weather.WeatherRepository

internal class WeatherRepoFactory(private val scope: org.koin.dsl.context.ModuleDefinition) : (org.koin.core.parameter.ParameterList) -> WeatherRepository {
    /**
     * Both sources are resolved by type on each call; when WeatherLocalDataSourceFactory supplies
     * the local one, the repository ends up holding the weatherCache value holder through it, and
     * a WeatherRemoteDataSource definition must be registered too.
     */
    override fun invoke(params: org.koin.core.parameter.ParameterList) = WeatherRepository(
        remoteDataSource = scope.koinContext.instanceRegistry.resolve(
            org.koin.core.instance.InstanceRequest("", WeatherRemoteDataSource::class, null, org.koin.core.parameter.emptyParameterDefinition())
        ),
        localDataSource = scope.koinContext.instanceRegistry.resolve(
            org.koin.core.instance.InstanceRequest("", WeatherLocalDataSource::class, null, org.koin.core.parameter.emptyParameterDefinition())
        )
    )
}
