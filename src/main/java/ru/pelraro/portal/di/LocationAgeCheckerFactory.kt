package ru.pelraro.portal.di

import ru.pelraro.portal.geolocation.LocationAgeCalculator
import ru.pelraro.portal.services.location.LocationAgeChecker

internal class LocationAgeCheckerFactory(private val scope: org.koin.c.a.a_2) : (org.koin.b.c.a_2) -> LocationAgeChecker {
    /**
     * LocationAgeChecker takes only a LocationAgeCalculator, looked up by class; params is
     * ignored.
     */
    override fun invoke(params: org.koin.b.c.a_2) = LocationAgeChecker(
        locationAgeCalculator = scope.f().a().a(
            org.koin.b.b.d_2("", LocationAgeCalculator::class, null, org.koin.b.c.b_2.a())
        )
    )
}
