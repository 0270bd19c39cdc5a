package ru.pelraro.portal.di

import ru.pelraro.portal.geolocation.LocationAgeCalculator
import ru.pelraro.portal.repository.PrefsStorage
import ru.pelraro.portal.resources.ResourceProvider

internal class LocationAgeCalculatorFactory(private val scope: org.koin.c.a.a_2) : (org.koin.b.c.a_2) -> LocationAgeCalculator {
    /**
     * Each call constructs a fresh LocationAgeCalculator from the ResourceProvider and
     * PrefsStorage looked up by class; params goes unused.
     */
    override fun invoke(params: org.koin.b.c.a_2) = LocationAgeCalculator(
        resourceProvider = scope.f().a().a(
            org.koin.b.b.d_2("", ResourceProvider::class, null, org.koin.b.c.b_2.a())
        ),
        prefsStorage = scope.f().a().a(
            org.koin.b.b.d_2("", PrefsStorage::class, null, org.koin.b.c.b_2.a())
        )
    )
}
