package ru.pelraro.portal.di

import ru.pelraro.portal.data.news.NewsLocalDataSource

/**
 * Creates a new NewsLocalDataSource each time it is invoked; nothing is resolved from the
 * registry.
 */
internal object NewsLocalDataSourceFactory : (org.koin.core.parameter.ParameterList) -> NewsLocalDataSource {
    override fun invoke(it: org.koin.core.parameter.ParameterList): NewsLocalDataSource =
        NewsLocalDataSource()
}
