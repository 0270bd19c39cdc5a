package ru.pelraro.portal.di

import ru.pelraro.portal.data.currency.CurrencyRepository
import ru.pelraro.portal.data.currency.HealthRepository
import ru.pelraro.portal.data.currency.HealthSourceA

/**
 * HealthSourceA is passed directly as currencySourceA. HealthSourceB and HealthSourceC reach this
 * repository only through HealthRepository.
 */
internal class CurrencyRepositoryFactory(
    private val scope: org.koin.c.a.a_2
) : (org.koin.b.c.a_2) -> CurrencyRepository {
    override fun invoke(it: org.koin.b.c.a_2): CurrencyRepository =
        CurrencyRepository(
            currencySourceA = scope.f().a().a(
                org.koin.b.b.d_2("", HealthSourceA::class, null, org.koin.b.c.b_2.a())
            ) as HealthSourceA,
            healthRepository = scope.f().a().a(
                org.koin.b.b.d_2("", HealthRepository::class, null, org.koin.b.c.b_2.a())
            ) as HealthRepository
        )
}
