/*
 * Supplies a HoroSignStringMapper built with no dependencies, so this singleton object needs no
 * module definition.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import ru.pelraro.portal.data.horoscope.HoroSignStringMapper

internal object EmptyLocalSourceFactory : (ParameterList) -> HoroSignStringMapper {
    override fun invoke(params: ParameterList): HoroSignStringMapper {
        return HoroSignStringMapper()
    }
}
