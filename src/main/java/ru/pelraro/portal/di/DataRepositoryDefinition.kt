/*
 * Builds WeatherRemoteDataSource for Koin from four registry lookups: an ad-mail service, the mobs
 * service and two weather mappers. AdMailService is imported under the alias AdService, so the
 * AdService::class request below targets AdMailService from the h.ad package.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.h.ad.AdMailService as AdService
import ru.pelraro.portal.mobs.MobsService
import ru.pelraro.portal.data.weather.PulseWeatherMapper
import ru.pelraro.portal.data.weather.WeatherDataMapper
import ru.pelraro.portal.data.weather.WeatherRemoteDataSource

internal class DataRepositoryDefinition(private val koin: org.koin.dsl.context.ModuleDefinition) : Function1<org.koin.core.parameter.ParameterList, WeatherRemoteDataSource> {
    override fun invoke(it: org.koin.core.parameter.ParameterList): WeatherRemoteDataSource {
        // WeatherDataMapper and PulseWeatherMapper are distinct types, each with its own lookup.
        // The lookups run in the written order, so a lookup that throws stops the ones after it.
        return WeatherRemoteDataSource(
            adService = koin.koinContext.instanceRegistry.resolve(org.koin.core.instance.InstanceRequest("", AdService::class, null, org.koin.core.parameter.emptyParameterDefinition())),
            mobsService = koin.koinContext.instanceRegistry.resolve(org.koin.core.instance.InstanceRequest("", MobsService::class, null, org.koin.core.parameter.emptyParameterDefinition())),
            mapper = koin.koinContext.instanceRegistry.resolve(org.koin.core.instance.InstanceRequest("", WeatherDataMapper::class, null, org.koin.core.parameter.emptyParameterDefinition())),
            pulseWeatherMapper = koin.koinContext.instanceRegistry.resolve(org.koin.core.instance.InstanceRequest("", PulseWeatherMapper::class, null, org.koin.core.parameter.emptyParameterDefinition()))
        )
    }
}
