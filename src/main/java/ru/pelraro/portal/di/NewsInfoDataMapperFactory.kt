package ru.pelraro.portal.di

import ru.pelraro.portal.data.news.NewsInfoDataMapper

/**
 * Creates a new NewsInfoDataMapper each time it is invoked; nothing is resolved from the registry.
 */
internal object NewsInfoDataMapperFactory : (org.koin.core.parameter.ParameterList) -> NewsInfoDataMapper {
    override fun invoke(it: org.koin.core.parameter.ParameterList): NewsInfoDataMapper =
        NewsInfoDataMapper()
}
