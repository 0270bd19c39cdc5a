package ru.pelraro.portal.di

import ru.pelraro.portal.data.news.NewsMerger

/**
 * Returns a new NewsMerger on every call, with no dependencies to resolve.
 */
internal object NewsMergerFactory : (org.koin.core.parameter.ParameterList) -> NewsMerger {
    override fun invoke(it: org.koin.core.parameter.ParameterList): NewsMerger = NewsMerger()
}
