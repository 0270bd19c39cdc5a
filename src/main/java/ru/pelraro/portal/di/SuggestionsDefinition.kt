/*
 * Koin factory with no state that returns a new VerticalSubject for search suggestions, built with
 * no arguments.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.ui.search.suggestions.source.VerticalSubject

internal object SuggestionsDefinition : Function1<org.koin.core.parameter.ParameterList, VerticalSubject> {
    override fun invoke(it: org.koin.core.parameter.ParameterList): VerticalSubject = VerticalSubject()
}
