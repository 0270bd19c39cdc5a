/*
 * Builds a new PulseWeatherMapper on each call and ignores any parameters passed to the
 * definition.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import ru.pelraro.portal.data.weather.PulseWeatherMapper

internal object AnalyticsFactory : (ParameterList) -> PulseWeatherMapper {
    override fun invoke(it: ParameterList): PulseWeatherMapper = PulseWeatherMapper()
}
