package ru.pelraro.portal.di

import ru.pelraro.portal.data.news.NewsLocalDataSource
import ru.pelraro.portal.data.news.NewsRemoteDataSource
import ru.pelraro.portal.data.news.NewsRepository

/**
 * Builds NewsRepository from the remote and local news sources. Both are fetched through `scope`
 * on each call, not kept by the factory.
 */
internal class DataPairFactory(
    private val scope: org.koin.c.a.a_2
) : (org.koin.b.c.a_2) -> NewsRepository {
    override fun invoke(it: org.koin.b.c.a_2): NewsRepository =
        NewsRepository(
            remoteDataSource = scope.f().a().a(
                org.koin.b.b.d_2("", NewsRemoteDataSource::class, null, org.koin.b.c.b_2.a())
            ) as NewsRemoteDataSource,
            localDataSource = scope.f().a().a(
                org.koin.b.b.d_2("", NewsLocalDataSource::class, null, org.koin.b.c.b_2.a())
            ) as NewsLocalDataSource
        )
}
