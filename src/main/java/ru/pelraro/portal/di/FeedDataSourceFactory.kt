/*
 * Returns a new FeedDataSource on each call, built with its no-argument constructor.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.data.city.feed.FeedDataSource

internal object FeedDataSourceFactory : (org.koin.core.parameter.ParameterList) -> FeedDataSource {
    override fun invoke(it: org.koin.core.parameter.ParameterList): FeedDataSource = FeedDataSource()
}
