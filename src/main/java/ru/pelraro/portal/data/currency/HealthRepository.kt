package ru.pelraro.portal.data.currency

import io.reactivex.Single
import ru.pelraro.portal.h.ad.AdMailService
import ru.pelraro.portal.model.CurrencyRate
import ru.pelraro.portal.model.CurrencyRates

/**
 * Remote side of the currency rates: loads the currency informer through AdMailService and maps
 * it with sourceB (one quote per entry) and sourceC (the dollar and euro pair).
 */
class HealthRepository(
    private val adService: AdMailService,
    private val sourceB: HealthSourceB,
    private val sourceC: HealthSourceC
) {

    /** Every call is a new request. A response without data or list gives an empty list. */
    fun loadRates(): Single<List<CurrencyRate>> =
        adService.getCurrency().map { response ->
            response.data?.apiCurrencyData.orEmpty().map { sourceB.map(it) }
        }

    fun toCurrencyRates(rates: List<CurrencyRate>): CurrencyRates = sourceC.toRates(rates)
}
