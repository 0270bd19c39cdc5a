package ru.pelraro.portal.di

import ru.pelraro.portal.data.push.mapper.NewsMapper

/**
 * No dependencies; each call constructs a new NewsMapper, ignoring its argument.
 */
private object RecoStorageDefinition : Function1<org.koin.b.c.a_2, NewsMapper> {
    override fun invoke(it: org.koin.b.c.a_2): NewsMapper = NewsMapper()
}
