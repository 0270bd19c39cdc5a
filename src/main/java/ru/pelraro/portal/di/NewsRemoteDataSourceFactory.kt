package ru.pelraro.portal.di

import ru.pelraro.portal.h.ad.AdMailService
import ru.pelraro.portal.h.ad.NewsSlotProvider
import ru.pelraro.portal.data.news.NewsInfoDataMapper
import ru.pelraro.portal.data.news.NewsRemoteDataSource

/**
 * Lookups run in argument order: mail service, then mapper, then slot provider. A missing or
 * mistyped dependency fails its cast before the NewsRemoteDataSource constructor runs.
 */
internal class NewsRemoteDataSourceFactory(
    private val scope: org.koin.c.a.a_2
) : (org.koin.b.c.a_2) -> NewsRemoteDataSource {
    override fun invoke(it: org.koin.b.c.a_2): NewsRemoteDataSource =
        NewsRemoteDataSource(
            mailService = scope.f().a().a(
                org.koin.b.b.d_2("", AdMailService::class, null, org.koin.b.c.b_2.a())
            ) as AdMailService,
            newsMapper = scope.f().a().a(
                org.koin.b.b.d_2("", NewsInfoDataMapper::class, null, org.koin.b.c.b_2.a())
            ) as NewsInfoDataMapper,
            slotProvider = scope.f().a().a(
                org.koin.b.b.d_2("", NewsSlotProvider::class, null, org.koin.b.c.b_2.a())
            ) as NewsSlotProvider
        )
}
