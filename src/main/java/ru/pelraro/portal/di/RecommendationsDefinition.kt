/*
 * Builds FeedRemoteDataSource for Koin, the type that CompositeDataDefinition requests for
 * FeedRepository. It resolves six dependencies: an HTTP client, a response parser, a named host
 * provider, a result mapper, a logger and the resource provider. All six bindings must exist
 * before this definition is invoked.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.remote.HostProvider
import ru.pelraro.portal.h.network.HttpNetworkClient
import ru.pelraro.portal.data.feed.FeedRemoteDataSource
import ru.pelraro.portal.data.reco.remote.RecoResponseParser
import ru.pelraro.portal.data.reco.remote.RecoResultMapper
import ru.pelraro.portal.resources.ResourceProvider
import ru.pelraro.portal.services.log.Logger

internal class RecommendationsDefinition(private val koin: org.koin.dsl.context.ModuleDefinition) : Function1<org.koin.core.parameter.ParameterList, FeedRemoteDataSource> {
    override fun invoke(it: org.koin.core.parameter.ParameterList): FeedRemoteDataSource {
        // HostProvider is the only lookup here with a non-empty name, so it is matched by that
        // name as well as by type. If the binding is renamed, this string must change with it or
        // the lookup fails. The other five lookups run in the written order around it.
        return FeedRemoteDataSource(
            client = koin.koinContext.instanceRegistry.resolve(org.koin.core.instance.InstanceRequest("", HttpNetworkClient::class, null, org.koin.core.parameter.emptyParameterDefinition())),
            parser = koin.koinContext.instanceRegistry.resolve(org.koin.core.instance.InstanceRequest("", RecoResponseParser::class, null, org.koin.core.parameter.emptyParameterDefinition())),
            // host provider bound under a named qualifier
            hostProvider = koin.koinContext.instanceRegistry.resolve(org.koin.core.instance.InstanceRequest("recoHostProvider", HostProvider::class, null, org.koin.core.parameter.emptyParameterDefinition())),
            mapper = koin.koinContext.instanceRegistry.resolve(org.koin.core.instance.InstanceRequest("", RecoResultMapper::class, null, org.koin.core.parameter.emptyParameterDefinition())),
            logger = koin.koinContext.instanceRegistry.resolve(org.koin.core.instance.InstanceRequest("", Logger::class, null, org.koin.core.parameter.emptyParameterDefinition())),
            resourceProvider = koin.koinContext.instanceRegistry.resolve(org.koin.core.instance.InstanceRequest("", ResourceProvider::class, null, org.koin.core.parameter.emptyParameterDefinition()))
        )
    }
}
