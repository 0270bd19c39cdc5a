package ru.pelraro.portal.di

import ru.pelraro.portal.data.news.NewsLocalDataSource

/**
 * Holds no state; every call creates a separate NewsLocalDataSource instance.
 */
internal object NewsLocalDataSourceFactory : (org.koin.b.c.a_2) -> NewsLocalDataSource {
    override fun invoke(it: org.koin.b.c.a_2): NewsLocalDataSource =
        NewsLocalDataSource()
}
