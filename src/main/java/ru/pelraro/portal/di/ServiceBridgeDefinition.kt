/*
 * Supplies RecoFeedItemMapper to Koin with the registry's Logger. ServiceWrapperDefinition in turn
 * requests this type when it builds RecoResultMapper.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.data.reco.remote.RecoFeedItemMapper
import ru.pelraro.portal.services.log.Logger

internal class ServiceBridgeDefinition(private val koin: org.koin.dsl.context.ModuleDefinition) : Function1<org.koin.core.parameter.ParameterList, RecoFeedItemMapper> {
    override fun invoke(it: org.koin.core.parameter.ParameterList): RecoFeedItemMapper {
        // Logger is requested by its general type here, not by a concrete logger class.
        return RecoFeedItemMapper(logger = koin.koinContext.instanceRegistry.resolve(org.koin.core.instance.InstanceRequest("", Logger::class, null, org.koin.core.parameter.emptyParameterDefinition())))
    }
}
