/*
 * Constructs a CitiesRemoteDataSource from a MobsService, a ReviewRemote and a FeedRepository, all
 * looked up in the module scope's Koin registry each time it is invoked.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.mobs.MobsService
import ru.pelraro.portal.data.city.CitiesRemoteDataSource
import ru.pelraro.portal.data.city.feed.FeedRepository
import ru.pelraro.portal.data.city.feed.ReviewRemote

internal class ReviewBundleFactory(
    private val scope: org.koin.dsl.context.ModuleDefinition
) : (org.koin.core.parameter.ParameterList) -> CitiesRemoteDataSource {
    /**
     * MobsService is the same type that RepositoryBundleFactory passes to PushServiceImpl; whether
     * the two share an instance is decided by the registry definition, not here.
     */
    override fun invoke(it: org.koin.core.parameter.ParameterList): CitiesRemoteDataSource =
        CitiesRemoteDataSource(
            mobs = scope.koinContext.instanceRegistry.resolve(
                org.koin.core.instance.InstanceRequest("", MobsService::class, null, org.koin.core.parameter.emptyParameterDefinition())
            ) as MobsService,
            remote = scope.koinContext.instanceRegistry.resolve(
                org.koin.core.instance.InstanceRequest("", ReviewRemote::class, null, org.koin.core.parameter.emptyParameterDefinition())
            ) as ReviewRemote,
            repository = scope.koinContext.instanceRegistry.resolve(
                org.koin.core.instance.InstanceRequest("", FeedRepository::class, null, org.koin.core.parameter.emptyParameterDefinition())
            ) as FeedRepository
        )
}
