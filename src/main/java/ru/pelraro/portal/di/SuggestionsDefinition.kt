package ru.pelraro.portal.di

import ru.pelraro.portal.ui.search.suggestions.source.VerticalSubject

/**
 * No dependencies; every call returns a new VerticalSubject instance.
 */
private object SuggestionsDefinition : Function1<org.koin.b.c.a_2, VerticalSubject> {
    override fun invoke(it: org.koin.b.c.a_2): VerticalSubject = VerticalSubject()
}
