package ru.pelraro.portal.di

import ru.pelraro.portal.h.ad.AdMailService
import ru.pelraro.portal.data.currency.HealthRepository
import ru.pelraro.portal.data.currency.HealthSourceB
import ru.pelraro.portal.data.currency.HealthSourceC

/**
 * Builds HealthRepository from AdMailService plus sources B and C. HealthSourceA is not passed
 * here; it goes straight to CurrencyRepository. NewsRemoteDataSourceFactory also requests
 * AdMailService.
 */
internal class HealthRepositoryFactory(
    private val scope: org.koin.c.a.a_2
) : (org.koin.b.c.a_2) -> HealthRepository {
    override fun invoke(it: org.koin.b.c.a_2): HealthRepository =
        HealthRepository(
            adService = scope.f().a().a(
                org.koin.b.b.d_2("", AdMailService::class, null, org.koin.b.c.b_2.a())
            ) as AdMailService,
            sourceB = scope.f().a().a(
                org.koin.b.b.d_2("", HealthSourceB::class, null, org.koin.b.c.b_2.a())
            ) as HealthSourceB,
            sourceC = scope.f().a().a(
                org.koin.b.b.d_2("", HealthSourceC::class, null, org.koin.b.c.b_2.a())
            ) as HealthSourceC
        )
}
