package ru.pelraro.portal.data.currency

import io.reactivex.Observable
import io.reactivex.Single
import ru.pelraro.portal.model.CurrencyRates

/**
 * Currency rates for the main screen: the cached rates first, when there are any, then the freshly
 * loaded ones, which replace the cache before they are emitted. A failed load ends the stream with
 * the error after the cached value.
 */
class CurrencyRepository(
    private val currencySourceA: HealthSourceA,
    private val healthRepository: HealthRepository
) {

    fun observeCurrency(): Observable<CurrencyRates> {
        val cached = currencySourceA.getRates().toObservable()
        val fresh = healthRepository.loadRates()
            .flatMap { rates -> currencySourceA.saveRates(rates).andThen(Single.just(rates)) }
            .toObservable()
        return Observable.concat(cached, fresh).map { healthRepository.toCurrencyRates(it) }
    }
}
