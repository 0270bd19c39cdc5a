package ru.pelraro.portal.data.currency

import ru.pelraro.portal.data.currency.api.ApiCurrencyData
import ru.pelraro.portal.model.CurrencyRate

/**
 * Maps one entry of the currency informer to the model quote. The change is kept as a magnitude
 * and its sign goes to diffIsMinus, which is how CurrencyPresenter shows it.
 */
class HealthSourceB {

    fun map(data: ApiCurrencyData): CurrencyRate =
        CurrencyRate(
            data.link ?: "",
            data.rate,
            data.currency ?: "",
            Math.abs(data.incrementNum),
            data.incrementNum < 0
        )
}
