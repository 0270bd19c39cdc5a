/*
 * Koin definition that builds SuggestionsHostProvider from one dependency resolved by type,
 * ignoring the parameters.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.h.hosts.SuggestionsHostProvider

class SearchFactory(private val scope: ModuleDefinition) : (ParameterList) -> SuggestionsHostProvider {
    override fun invoke(it: ParameterList): SuggestionsHostProvider =
        SuggestionsHostProvider(scope.get())
}
