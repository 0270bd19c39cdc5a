package ru.pelraro.portal.interactor.currency;

import b.a.q;

import c.d.b.i;

import ru.pelraro.portal.data.currency.CurrencyRepository;
import ru.pelraro.portal.model.CurrencyRates;

/**
 * Pure delegation: adds no caching, mapping or error handling on top of CurrencyRepository.
 */
public final class CurrencyInteractorImpl implements CurrencyInteractor {

    private final CurrencyRepository currencyRepo;

    public CurrencyInteractorImpl(CurrencyRepository currencyRepo) {
        i.b(currencyRepo, "currencyRepo");
        this.currencyRepo = currencyRepo;
    }

    @Override
    public q<CurrencyRates> observeCurrency() {
        return currencyRepo.observeCurrency();
    }
}
