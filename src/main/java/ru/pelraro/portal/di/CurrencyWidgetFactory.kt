package ru.pelraro.portal.di

import ru.pelraro.portal.ui.main.widgets.delegated.currency.model.CurrencyRateFormatter

/**
 * Despite its name, this yields a CurrencyRateFormatter, created new per call.
 */
internal object CurrencyWidgetFactory : (org.koin.b.c.a_2) -> CurrencyRateFormatter {
    override fun invoke(it: org.koin.b.c.a_2): CurrencyRateFormatter = CurrencyRateFormatter()
}
