package ru.pelraro.portal.di

import ru.pelraro.portal.data.feed.FeedRepository
import ru.pelraro.portal.data.feed.FeedRemoteDataSource
import ru.pelraro.portal.data.feed.PageCache

private class CompositeDataDefinition(private val koin: org.koin.c.a.a_2) : Function1<org.koin.b.c.a_2, FeedRepository> {
    override fun invoke(it: org.koin.b.c.a_2): FeedRepository {
        // FeedRepository combines FeedRemoteDataSource with PageCache, both fetched from koin; the
        // invoke argument is unused.
        return FeedRepository(
            dataSource = koin.f().a().a(org.koin.b.b.d_2("", FeedRemoteDataSource::class, null, org.koin.b.c.b_2.a())),
            pageCache = koin.f().a().a(org.koin.b.b.d_2("", PageCache::class, null, org.koin.b.c.b_2.a()))
        )
    }
}
