/*
 * Supplies a new HoroscopeSignNumberMapper per call; being an object without a scope, it resolves
 * nothing from Koin.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import ru.pelraro.portal.data.horoscope.HoroscopeSignNumberMapper

internal object EmptyRemoteSourceFactory : (ParameterList) -> HoroscopeSignNumberMapper {
    override fun invoke(params: ParameterList): HoroscopeSignNumberMapper {
        return HoroscopeSignNumberMapper()
    }
}
