/*
 * Wraps the fused location client and a Logger, both pulled from the Koin registry, into a
 * FusedLocationProvider.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.services.location.FusedLocationProvider
import ru.pelraro.portal.services.log.Logger

internal class FusedLocationProviderFactory(private val scope: org.koin.dsl.context.ModuleDefinition) : (org.koin.core.parameter.ParameterList) -> FusedLocationProvider {
    /**
     * The client is resolved by type, so a definition such as the one FusedLocationClientFactory
     * supplies must be registered in the same container before this runs; the parameter list is
     * unused.
     */
    override fun invoke(params: org.koin.core.parameter.ParameterList) = FusedLocationProvider(
        fusedLocationProvider = scope.koinContext.instanceRegistry.resolve(
            org.koin.core.instance.InstanceRequest("", com.google.android.gms.location.FusedLocationProviderClient::class, null, org.koin.core.parameter.emptyParameterDefinition())
        ),
        logger = scope.koinContext.instanceRegistry.resolve(
            org.koin.core.instance.InstanceRequest("", Logger::class, null, org.koin.core.parameter.emptyParameterDefinition())
        )
    )
}
