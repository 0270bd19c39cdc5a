/*
 * Builds a HealthSourceA whose cache is a ValueHolder of currency rates taken from the Koin
 * registry.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.data.currency.HealthSourceA
import ru.pelraro.portal.model.CurrencyRate
import ru.pelraro.portal.util.ValueHolder

internal class HealthSourceAFactory(
    private val scope: org.koin.dsl.context.ModuleDefinition
) : (org.koin.core.parameter.ParameterList) -> HealthSourceA {
    /**
     * The request names currencyCache; with generics erased, the cast checks only that the result
     * is a ValueHolder, not its element type.
     */
    override fun invoke(it: org.koin.core.parameter.ParameterList): HealthSourceA =
        HealthSourceA(
            cache = scope.koinContext.instanceRegistry.resolve(
                org.koin.core.instance.InstanceRequest("currencyCache", ValueHolder::class, null, org.koin.core.parameter.emptyParameterDefinition())
            ) as ValueHolder<List<CurrencyRate>>
        )
}
