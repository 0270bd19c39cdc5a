/*
 * Supplies a FeedRepository backed by the FeedDataSource resolved from the Koin module; the
 * parameter list passed to invoke is not used.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.city.feed.FeedDataSource
import ru.pelraro.portal.data.city.feed.FeedRepository

internal class FeedRepositoryFactory(private val koin: ModuleDefinition) : (ParameterList) -> FeedRepository {

    override fun invoke(it: ParameterList): FeedRepository {
        return FeedRepository(koin.get<FeedDataSource>())
    }
}
