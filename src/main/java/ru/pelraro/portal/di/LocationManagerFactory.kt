package ru.pelraro.portal.di

import android.content.Context
import android.location.LocationManager

internal class LocationManagerFactory(private val scope: org.koin.c.a.a_2) : (org.koin.b.c.a_2) -> LocationManager {
    /**
     * The non-null cast throws if getSystemService returns null here.
     */
    override fun invoke(params: org.koin.b.c.a_2) =
        org.koin.a.a.b.a_2.a(scope).getSystemService(Context.LOCATION_SERVICE) as LocationManager
}
