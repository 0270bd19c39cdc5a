package ru.pelraro.portal.di

import ru.pelraro.portal.data.city.feed.FeedDataSource

/**
 * Holds no state; every call creates a new FeedDataSource.
 */
internal object FeedDataSourceFactory : (org.koin.b.c.a_2) -> FeedDataSource {
    override fun invoke(it: org.koin.b.c.a_2): FeedDataSource = FeedDataSource()
}
