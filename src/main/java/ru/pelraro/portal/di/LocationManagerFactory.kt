/*
 * Exposes the Android system LocationManager as a Koin definition, taken from the Koin Android
 * context.
 */
package ru.pelraro.portal.di

import android.content.Context
import android.location.LocationManager
import org.koin.android.ext.koin.androidContext

internal class LocationManagerFactory(private val scope: org.koin.dsl.context.ModuleDefinition) : (org.koin.core.parameter.ParameterList) -> LocationManager {
    /**
     * The cast is non-null, so if the system service lookup returns null the call throws instead
     * of yielding null.
     */
    override fun invoke(params: org.koin.core.parameter.ParameterList) =
        scope.androidContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
}
