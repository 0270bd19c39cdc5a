/*
 * Assembles a HealthRepository from three collaborators pulled from the module scope's Koin
 * registry: an AdMailService, a HealthSourceB and a HealthSourceC. The lookups run in the order
 * the named arguments are written, so if one resolve or cast throws, the later ones are never
 * attempted and no repository is built.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.h.ad.AdMailService
import ru.pelraro.portal.data.currency.HealthRepository
import ru.pelraro.portal.data.currency.HealthSourceB
import ru.pelraro.portal.data.currency.HealthSourceC

internal class HealthRepositoryFactory(
    private val scope: org.koin.dsl.context.ModuleDefinition
) : (org.koin.core.parameter.ParameterList) -> HealthRepository {
    override fun invoke(it: org.koin.core.parameter.ParameterList): HealthRepository =
        HealthRepository(
            adService = scope.koinContext.instanceRegistry.resolve(
                org.koin.core.instance.InstanceRequest("", AdMailService::class, null, org.koin.core.parameter.emptyParameterDefinition())
            ) as AdMailService,
            sourceB = scope.koinContext.instanceRegistry.resolve(
                org.koin.core.instance.InstanceRequest("", HealthSourceB::class, null, org.koin.core.parameter.emptyParameterDefinition())
            ) as HealthSourceB,
            sourceC = scope.koinContext.instanceRegistry.resolve(
                org.koin.core.instance.InstanceRequest("", HealthSourceC::class, null, org.koin.core.parameter.emptyParameterDefinition())
            ) as HealthSourceC
        )
}
