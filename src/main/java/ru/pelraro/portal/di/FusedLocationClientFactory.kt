/*
 * Supplies the Play services fused location client for the Koin Android context, so other
 * factories can resolve it by type instead of calling LocationServices themselves; the parameter
 * list is unused.
 */
package ru.pelraro.portal.di

import org.koin.android.ext.koin.androidContext

internal class FusedLocationClientFactory(private val scope: org.koin.dsl.context.ModuleDefinition) :
    (org.koin.core.parameter.ParameterList) -> com.google.android.gms.location.FusedLocationProviderClient {
    override fun invoke(params: org.koin.core.parameter.ParameterList) =
        com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(scope.androidContext())
}
