/*
 * Creates SuggestionsRepository from the SuggestionsDataSource and the String holder named
 * "suggestionsTokenCache".
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.ui.search.suggestions.source.SuggestionsDataSource
import ru.pelraro.portal.ui.search.suggestions.source.SuggestionsRepository
import ru.pelraro.portal.util.ValueHolder

internal class SuggestionsPresenterFactory(private val scope: ModuleDefinition) : (ParameterList) -> SuggestionsRepository {
    override fun invoke(it: ParameterList): SuggestionsRepository {
        // Several ValueHolder<String> definitions exist (for example "gpCache"), so the name alone
        // decides which holder this repository shares.
        return SuggestionsRepository(
            scope.get<SuggestionsDataSource>(),
            scope.get<ValueHolder<String>>("suggestionsTokenCache")
        )
    }
}
