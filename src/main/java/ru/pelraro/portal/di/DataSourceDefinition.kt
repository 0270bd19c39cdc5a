package ru.pelraro.portal.di

import ru.pelraro.portal.data.feed.PageCache

/**
 * No dependencies; each call creates a new, separate PageCache.
 */
private object DataSourceDefinition : Function1<org.koin.b.c.a_2, PageCache> {
    override fun invoke(it: org.koin.b.c.a_2): PageCache = PageCache()
}
