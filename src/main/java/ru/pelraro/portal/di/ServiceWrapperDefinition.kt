/*
 * Builds RecoResultMapper for Koin around a RecoFeedItemMapper from the registry.
 * RecommendationsDefinition then pulls RecoResultMapper into FeedRemoteDataSource.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.data.reco.remote.RecoFeedItemMapper
import ru.pelraro.portal.data.reco.remote.RecoResultMapper

internal class ServiceWrapperDefinition(private val koin: org.koin.dsl.context.ModuleDefinition) : Function1<org.koin.core.parameter.ParameterList, RecoResultMapper> {
    override fun invoke(it: org.koin.core.parameter.ParameterList): RecoResultMapper {
        // If RecoFeedItemMapper is provided by ServiceBridgeDefinition, this lookup also requires
        // a Logger binding.
        return RecoResultMapper(
            recoFeedItemMapper = koin.koinContext.instanceRegistry.resolve(org.koin.core.instance.InstanceRequest("", RecoFeedItemMapper::class, null, org.koin.core.parameter.emptyParameterDefinition()))
        )
    }
}
