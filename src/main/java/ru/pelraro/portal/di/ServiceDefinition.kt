/*
 * Builds the HttpNetworkClient for Koin from a UserAgentProvider and a logger, both taken from the
 * registry. RecommendationsDefinition requests this client type for FeedRemoteDataSource.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.remote.UserAgentProvider
import ru.pelraro.portal.h.network.HttpNetworkClient
import ru.pelraro.portal.services.log.ConsoleLogger

internal class ServiceDefinition(private val koin: org.koin.dsl.context.ModuleDefinition) : Function1<org.koin.core.parameter.ParameterList, HttpNetworkClient> {
    override fun invoke(it: org.koin.core.parameter.ParameterList): HttpNetworkClient {
        // The logger is looked up as ConsoleLogger, not as Logger like in the other definitions,
        // so it needs a binding registered under that concrete type.
        return HttpNetworkClient(
            userAgentProvider = koin.koinContext.instanceRegistry.resolve(org.koin.core.instance.InstanceRequest("", UserAgentProvider::class, null, org.koin.core.parameter.emptyParameterDefinition())),
            logger = koin.koinContext.instanceRegistry.resolve(org.koin.core.instance.InstanceRequest("", ConsoleLogger::class, null, org.koin.core.parameter.emptyParameterDefinition()))
        )
    }
}
