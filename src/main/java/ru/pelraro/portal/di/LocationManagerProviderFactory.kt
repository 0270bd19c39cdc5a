package ru.pelraro.portal.di

import android.location.LocationManager
import ru.pelraro.portal.services.location.LocationManagerProvider

internal class LocationManagerProviderFactory(private val scope: org.koin.c.a.a_2) : (org.koin.b.c.a_2) -> LocationManagerProvider {
    /**
     * Wraps the LocationManager looked up by class, the type LocationManagerFactory returns.
     */
    override fun invoke(params: org.koin.b.c.a_2) = LocationManagerProvider(
        locationManager = scope.f().a().a(
            org.koin.b.b.d_2("", LocationManager::class, null, org.koin.b.c.b_2.a())
        )
    )
}
