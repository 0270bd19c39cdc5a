/*
 * Assembles a CurrencyRepository from two objects fetched from the Koin registry of the given
 * module scope, a HealthSourceA and a HealthRepository. Both lookups run again on every call, in
 * the order the arguments are written.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.data.currency.CurrencyRepository
import ru.pelraro.portal.data.currency.HealthRepository
import ru.pelraro.portal.data.currency.HealthSourceA

internal class CurrencyRepositoryFactory(
    private val scope: org.koin.dsl.context.ModuleDefinition
) : (org.koin.core.parameter.ParameterList) -> CurrencyRepository {
    override fun invoke(it: org.koin.core.parameter.ParameterList): CurrencyRepository =
        CurrencyRepository(
            currencySourceA = scope.koinContext.instanceRegistry.resolve(
                org.koin.core.instance.InstanceRequest("", HealthSourceA::class, null, org.koin.core.parameter.emptyParameterDefinition())
            ) as HealthSourceA,
            healthRepository = scope.koinContext.instanceRegistry.resolve(
                org.koin.core.instance.InstanceRequest("", HealthRepository::class, null, org.koin.core.parameter.emptyParameterDefinition())
            ) as HealthRepository
        )
}
