package ru.pelraro.portal.di

import ru.pelraro.portal.services.location.FusedLocationProvider
import ru.pelraro.portal.services.log.Logger

internal class FusedLocationProviderFactory(private val scope: org.koin.c.a.a_2) : (org.koin.b.c.a_2) -> FusedLocationProvider {
    /**
     * fusedLocationProvider is looked up by b_2, the class FusedLocationClientFactory returns;
     * logger is looked up by class, and params is ignored.
     */
    override fun invoke(params: org.koin.b.c.a_2) = FusedLocationProvider(
        fusedLocationProvider = scope.f().a().a(
            org.koin.b.b.d_2("", com.google.android.gms.location.b_2::class, null, org.koin.b.c.b_2.a())
        ),
        logger = scope.f().a().a(
            org.koin.b.b.d_2("", Logger::class, null, org.koin.b.c.b_2.a())
        )
    )
}
