/*
 * Passes currency rates through from CurrencyRepository unchanged, so emissions, threading and
 * errors are whatever the repository's stream provides.
 */
package ru.pelraro.portal.interactor.currency;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.data.currency.CurrencyRepository;
import ru.pelraro.portal.model.CurrencyRates;

public final class CurrencyInteractorImpl implements CurrencyInteractor {

    private final CurrencyRepository currencyRepo;

    /**
     * A null repository is rejected at construction rather than when rates are first requested.
     */
    public CurrencyInteractorImpl(CurrencyRepository currencyRepo) {
        Intrinsics.checkParameterIsNotNull(currencyRepo, "currencyRepo");
        this.currencyRepo = currencyRepo;
    }

    @Override
    public Observable<CurrencyRates> observeCurrency() {
        return currencyRepo.observeCurrency();
    }
}
