package ru.pelraro.portal.di

import ru.pelraro.portal.services.location.LocationRefresher
import ru.pelraro.portal.services.location.LocationUpdateNotifier

internal class LocationRefresherFactory(private val scope: org.koin.c.a.a_2) : (org.koin.b.c.a_2) -> LocationRefresher {
    /**
     * Builds a LocationRefresher around a LocationUpdateNotifier, the class
     * LocationUpdateNotifierFactory returns.
     */
    override fun invoke(params: org.koin.b.c.a_2) = LocationRefresher(
        locationUpdateNotifier = scope.f().a().a(
            org.koin.b.b.d_2("", LocationUpdateNotifier::class, null, org.koin.b.c.b_2.a())
        )
    )
}
