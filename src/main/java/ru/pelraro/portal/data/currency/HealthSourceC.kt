package ru.pelraro.portal.data.currency

import ru.pelraro.portal.model.CurrencyRate
import ru.pelraro.portal.model.CurrencyRates

/**
 * Picks the dollar and the euro quote out of the informer's list. A currency the list lacks comes
 * out as CurrencyRate.getEmpty().
 */
class HealthSourceC {

    fun toRates(rates: List<CurrencyRate>): CurrencyRates =
        CurrencyRates(find(rates, USD), find(rates, EUR))

    private fun find(rates: List<CurrencyRate>, code: String): CurrencyRate =
        rates.firstOrNull { it.currency.equals(code, ignoreCase = true) } ?: CurrencyRate.getEmpty()

    private companion object {
        const val USD = "USD"
        const val EUR = "EUR"
    }
}
