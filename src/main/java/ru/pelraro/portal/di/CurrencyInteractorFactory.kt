/*
 * Builds a CurrencyInteractorImpl around a CurrencyRepository looked up in the Koin registry of
 * the module scope passed to the constructor, so that repository must be resolvable whenever this
 * factory is invoked.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.data.currency.CurrencyRepository
import ru.pelraro.portal.interactor.currency.CurrencyInteractorImpl

internal class CurrencyInteractorFactory(
    private val scope: org.koin.dsl.context.ModuleDefinition
) : (org.koin.core.parameter.ParameterList) -> CurrencyInteractorImpl {
    /**
     * The cast throws ClassCastException if the registry returns anything other than a
     * CurrencyRepository.
     */
    override fun invoke(it: org.koin.core.parameter.ParameterList): CurrencyInteractorImpl =
        CurrencyInteractorImpl(
            repository = scope.koinContext.instanceRegistry.resolve(
                org.koin.core.instance.InstanceRequest("", CurrencyRepository::class, null, org.koin.core.parameter.emptyParameterDefinition())
            ) as CurrencyRepository
        )
}
