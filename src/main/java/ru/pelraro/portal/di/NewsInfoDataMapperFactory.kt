package ru.pelraro.portal.di

import ru.pelraro.portal.data.news.NewsInfoDataMapper

/**
 * Has no dependencies, so one object serves; each call returns a new mapper.
 */
internal object NewsInfoDataMapperFactory : (org.koin.b.c.a_2) -> NewsInfoDataMapper {
    override fun invoke(it: org.koin.b.c.a_2): NewsInfoDataMapper =
        NewsInfoDataMapper()
}
