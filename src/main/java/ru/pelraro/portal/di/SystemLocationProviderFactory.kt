package ru.pelraro.portal.di

import ru.pelraro.portal.services.location.LocationAgeChecker
import ru.pelraro.portal.services.location.SystemLocationProvider
import ru.pelraro.portal.services.location.LocationProvider
import ru.pelraro.portal.services.log.EventLogger

internal class SystemLocationProviderFactory(private val scope: org.koin.c.a.a_2) : (org.koin.b.c.a_2) -> SystemLocationProvider {
    /**
     * Both location providers are looked up by the same class, LocationProvider, and differ only
     * by the string passed with it; swapping those strings swaps which provider fills each
     * parameter. Params is ignored.
     */
    override fun invoke(params: org.koin.b.c.a_2) = SystemLocationProvider(
        context = org.koin.a.a.b.a_2.a(scope),
        locationAgeChecker = scope.f().a().a(
            org.koin.b.b.d_2("", LocationAgeChecker::class, null, org.koin.b.c.b_2.a())
        ),
        logger = scope.f().a().a(
            org.koin.b.b.d_2("", EventLogger::class, null, org.koin.b.c.b_2.a())
        ),
        googleLocationProvider = scope.f().a().a(
            org.koin.b.b.d_2("googleLocationProvider", LocationProvider::class, null, org.koin.b.c.b_2.a())
        ),
        defaultLocationProvider = scope.f().a().a(
            org.koin.b.b.d_2("defaultLocationProvider", LocationProvider::class, null, org.koin.b.c.b_2.a())
        )
    )

}
