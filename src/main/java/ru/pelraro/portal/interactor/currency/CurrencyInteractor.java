/*
 * Declares one stream of currency rates for callers to observe.
 */
package ru.pelraro.portal.interactor.currency;

import io.reactivex.Observable;

import ru.pelraro.portal.model.CurrencyRates;

public interface CurrencyInteractor {

    Observable<CurrencyRates> observeCurrency();

}
