/*
 * Assembles SuggestionsDataSource from six module dependencies: AdMailService, SuggestsService,
 * GoMailService, two mappers and a CookieHeaderBuilder. Its output feeds
 * SuggestionsPresenterFactory, and its SuggestionsMapper comes from SuggestionsRepositoryFactory.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.h.ad.AdMailService
import ru.pelraro.portal.h.gomail.GoMailService
import ru.pelraro.portal.suggests.SuggestsService
import ru.pelraro.portal.data.cookies.CookieHeaderBuilder
import ru.pelraro.portal.data.suggestion.SuggestionMapper
import ru.pelraro.portal.ui.search.suggestions.source.SuggestionsDataSource
import ru.pelraro.portal.ui.search.suggestions.source.SuggestionsMapper

internal class SuggestionsInteractorFactory(private val scope: ModuleDefinition) : (ParameterList) -> SuggestionsDataSource {
    override fun invoke(it: ParameterList): SuggestionsDataSource {
        // Both SuggestionMapper from data.suggestion and SuggestionsMapper from the UI source
        // package are needed; their names differ by one letter, so keep them in the right order.
        return SuggestionsDataSource(
            scope.get<AdMailService>(),
            scope.get<SuggestsService>(),
            scope.get<SuggestionMapper>(),
            scope.get<SuggestionsMapper>(),
            scope.get<GoMailService>(),
            scope.get<CookieHeaderBuilder>()
        )
    }
}
