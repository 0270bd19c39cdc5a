/*
 * Builds SearchSuggestionsInteractorImpl from a SuggestionsSource and a StatsRepository found in
 * the enclosing module.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.interactor.suggest.SearchSuggestionsInteractorImpl
import ru.pelraro.portal.repository.StatsRepository
import ru.pelraro.portal.ui.search.suggestions.source.SuggestionsSource

internal class SuggestionsFactory(private val scope: ModuleDefinition) : (ParameterList) -> SearchSuggestionsInteractorImpl {
    override fun invoke(it: ParameterList): SearchSuggestionsInteractorImpl {
        // Both are resolved by type on every invocation, so the interactor gets whatever instances
        // the module's definitions supply at that moment.
        return SearchSuggestionsInteractorImpl(
            scope.get<SuggestionsSource>(),
            scope.get<StatsRepository>()
        )
    }
}
