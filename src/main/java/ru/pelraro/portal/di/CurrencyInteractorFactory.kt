package ru.pelraro.portal.di

import ru.pelraro.portal.data.currency.CurrencyRepository
import ru.pelraro.portal.interactor.currency.CurrencyInteractorImpl

/**
 * Its declared result is the concrete CurrencyInteractorImpl, and it depends only on
 * CurrencyRepository.
 */
internal class CurrencyInteractorFactory(
    private val scope: org.koin.c.a.a_2
) : (org.koin.b.c.a_2) -> CurrencyInteractorImpl {
    override fun invoke(it: org.koin.b.c.a_2): CurrencyInteractorImpl =
        CurrencyInteractorImpl(
            repository = scope.f().a().a(
                org.koin.b.b.d_2("", CurrencyRepository::class, null, org.koin.b.c.b_2.a())
            ) as CurrencyRepository
        )
}
