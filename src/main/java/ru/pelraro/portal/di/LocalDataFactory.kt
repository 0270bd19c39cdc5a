/*
 * Assembles a HoroscopeLocalDataSource from a data storage, a table and two sign mappers, each
 * resolved by type from the Koin module definition when this function is invoked.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.horoscope.HoroscopeLocalDataSource

internal class LocalDataFactory(private val scope: ModuleDefinition) : (ParameterList) -> HoroscopeLocalDataSource {
    override fun invoke(params: ParameterList): HoroscopeLocalDataSource {
        return scope.let {
            HoroscopeLocalDataSource(
                dataStorage = scope.get(),
                table = scope.get(),
                horoscopeSignNameMapper = scope.get(),
                horoscopeSignNumberMapper = scope.get(),
            )
        }
    }
}
