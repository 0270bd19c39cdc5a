/*
 * Assembles a HoroscopeRemoteDataSource from a mail service, a sign number mapper, a slot provider
 * and a header builder, each resolved by type from Koin at invocation.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.horoscope.HoroscopeRemoteDataSource

internal class RemoteDataFactory(private val scope: ModuleDefinition) : (ParameterList) -> HoroscopeRemoteDataSource {
    override fun invoke(params: ParameterList): HoroscopeRemoteDataSource {
        return scope.let {
            HoroscopeRemoteDataSource(
                adMailService = scope.get(),
                signNumberMapper = scope.get(),
                slotProvider = scope.get(),
                headerBuilder = scope.get(),
            )
        }
    }
}
