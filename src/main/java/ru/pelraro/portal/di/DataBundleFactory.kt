/*
 * Builds a HoroscopeRepository from the remote and local horoscope data sources resolved via Koin,
 * ignoring the parameter list.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.horoscope.HoroscopeLocalDataSource
import ru.pelraro.portal.data.horoscope.HoroscopeRemoteDataSource
import ru.pelraro.portal.data.horoscope.HoroscopeRepository

internal class DataBundleFactory(private val koin: ModuleDefinition) : (ParameterList) -> HoroscopeRepository {

    override fun invoke(it: ParameterList): HoroscopeRepository {
        // The sources are passed by position, remote first and local second, so this order decides
        // which source fills which constructor slot.
        return HoroscopeRepository(koin.get<HoroscopeRemoteDataSource>(), koin.get<HoroscopeLocalDataSource>())
    }
}
