/*
 * Koin factory for the horoscope widget's HoroscopeDateFormatter. It uses the no-argument
 * constructor and makes no registry lookups.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.ui.main.widgets.delegated.horoscope.HoroscopeDateFormatter

internal object HoroscopeWidgetDefinition : Function1<org.koin.core.parameter.ParameterList, HoroscopeDateFormatter> {
    override fun invoke(it: org.koin.core.parameter.ParameterList): HoroscopeDateFormatter = HoroscopeDateFormatter()
}
