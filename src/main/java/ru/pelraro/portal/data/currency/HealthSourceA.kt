package ru.pelraro.portal.data.currency

import io.reactivex.Completable
import io.reactivex.Maybe
import ru.pelraro.portal.model.CurrencyRate
import ru.pelraro.portal.util.ValueHolder

/**
 * Local side of the currency rates: the last list loaded, kept in memory by the "currencyCache"
 * ValueHolder for as long as the process lives.
 */
class HealthSourceA(private val cache: ValueHolder<List<CurrencyRate>>) {

    /** The saved list, or an empty completion when nothing was saved yet. */
    fun getRates(): Maybe<List<CurrencyRate>> = cache.observeValue()

    fun saveRates(rates: List<CurrencyRate>): Completable = cache.setValueAsync(rates)
}
