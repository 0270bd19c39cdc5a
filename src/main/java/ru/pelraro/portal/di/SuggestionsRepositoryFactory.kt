/*
 * Builds the SuggestionsMapper that SuggestionsInteractorFactory consumes, from a UrlResolver and
 * the HostProvider registered as "suggestsHostProvider".
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.remote.HostProvider
import ru.pelraro.portal.data.favorites.UrlResolver
import ru.pelraro.portal.ui.search.suggestions.source.SuggestionsMapper

internal class SuggestionsRepositoryFactory(private val scope: ModuleDefinition) : (ParameterList) -> SuggestionsMapper {
    override fun invoke(it: ParameterList): SuggestionsMapper {
        // HostProvider is resolved by name, so no other HostProvider definition in the module is
        // used here.
        return SuggestionsMapper(
            scope.get<UrlResolver>(),
            scope.get<HostProvider>("suggestsHostProvider")
        )
    }
}
