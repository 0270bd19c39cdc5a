/*
 * Creates a DeviceInfo around a ServiceContext fetched from the module scope's Koin registry. The
 * lookup repeats on every call, and a result that is not a ServiceContext makes the cast throw.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.services.network.DeviceInfo
import ru.pelraro.portal.services.network.ServiceContext

internal class DeviceInfoFactory(
    private val scope: org.koin.dsl.context.ModuleDefinition
) : (org.koin.core.parameter.ParameterList) -> DeviceInfo {
    override fun invoke(it: org.koin.core.parameter.ParameterList): DeviceInfo =
        DeviceInfo(
            context = scope.koinContext.instanceRegistry.resolve(
                org.koin.core.instance.InstanceRequest("", ServiceContext::class, null, org.koin.core.parameter.emptyParameterDefinition())
            ) as ServiceContext
        )
}
