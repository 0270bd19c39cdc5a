/*
 * Assembles a FeedRepository for Koin by resolving its remote data source and its page cache from
 * the registry on every invoke.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.data.feed.FeedRepository
import ru.pelraro.portal.data.feed.FeedRemoteDataSource
import ru.pelraro.portal.data.feed.PageCache

internal class CompositeDataDefinition(private val koin: org.koin.dsl.context.ModuleDefinition) : Function1<org.koin.core.parameter.ParameterList, FeedRepository> {
    override fun invoke(it: org.koin.core.parameter.ParameterList): FeedRepository {
        // Named arguments are evaluated top to bottom, so FeedRemoteDataSource is resolved first;
        // if that lookup throws, PageCache is never requested.
        return FeedRepository(
            dataSource = koin.koinContext.instanceRegistry.resolve(org.koin.core.instance.InstanceRequest("", FeedRemoteDataSource::class, null, org.koin.core.parameter.emptyParameterDefinition())),
            pageCache = koin.koinContext.instanceRegistry.resolve(org.koin.core.instance.InstanceRequest("", PageCache::class, null, org.koin.core.parameter.emptyParameterDefinition()))
        )
    }
}
