package ru.pelraro.portal.interactor.currency;

import b.a.q;

import ru.pelraro.portal.model.CurrencyRates;

public interface CurrencyInteractor {

    /**
     * Currency rates, passed through from the repository by the implementation.
     */
    q<CurrencyRates> observeCurrency();

}
