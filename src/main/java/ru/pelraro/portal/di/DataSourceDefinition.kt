/*
 * Koin factory with no state that creates a fresh PageCache through its no-argument constructor.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.data.feed.PageCache

internal object DataSourceDefinition : Function1<org.koin.core.parameter.ParameterList, PageCache> {
    override fun invoke(it: org.koin.core.parameter.ParameterList): PageCache = PageCache()
}
