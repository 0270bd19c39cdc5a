/*
 * Creates UserAgentProvider for Koin from the registry's ResourceProvider and DeviceInfo.
 * ServiceDefinition requests this type when it builds HttpNetworkClient.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.remote.UserAgentProvider
import ru.pelraro.portal.resources.ResourceProvider
import ru.pelraro.portal.services.network.DeviceInfo

internal class ServicesFacadeDefinition(private val koin: org.koin.dsl.context.ModuleDefinition) : Function1<org.koin.core.parameter.ParameterList, UserAgentProvider> {
    override fun invoke(it: org.koin.core.parameter.ParameterList): UserAgentProvider {
        // Several definitions in this package also request ResourceProvider, so its own
        // registration decides whether they all share one instance.
        return UserAgentProvider(
            resourceProvider = koin.koinContext.instanceRegistry.resolve(org.koin.core.instance.InstanceRequest("", ResourceProvider::class, null, org.koin.core.parameter.emptyParameterDefinition())),
            deviceInfo = koin.koinContext.instanceRegistry.resolve(org.koin.core.instance.InstanceRequest("", DeviceInfo::class, null, org.koin.core.parameter.emptyParameterDefinition()))
        )
    }
}
