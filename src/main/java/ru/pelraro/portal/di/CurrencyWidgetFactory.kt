/*
 * Returns a new CurrencyRateFormatter on every call; it has no dependencies, so no registry lookup
 * is made.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.ui.main.widgets.delegated.currency.model.CurrencyRateFormatter

internal object CurrencyWidgetFactory : (org.koin.core.parameter.ParameterList) -> CurrencyRateFormatter {
    override fun invoke(it: org.koin.core.parameter.ParameterList): CurrencyRateFormatter = CurrencyRateFormatter()
}
