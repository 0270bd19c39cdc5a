/*
 * Creates a WeatherLocalDataSource backed by the ValueHolder named weatherCache. The request
 * carries only the raw ValueHolder class, so the name is what separates this cache from other
 * ValueHolder definitions.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.data.weather.WeatherLocalDataSource
import ru.pelraro.portal.util.ValueHolder

internal class WeatherLocalDataSourceFactory(private val scope: org.koin.dsl.context.ModuleDefinition) : (org.koin.core.parameter.ParameterList) -> WeatherLocalDataSource {
    override fun invoke(params: org.koin.core.parameter.ParameterList) = WeatherLocalDataSource(
        cache = scope.koinContext.instanceRegistry.resolve(
            org.koin.core.instance.InstanceRequest("weatherCache", ValueHolder::class, null, org.koin.core.parameter.emptyParameterDefinition())
        )
    )
}
