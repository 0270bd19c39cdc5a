package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.resources.ResourceProvider
import ru.pelraro.portal.services.config.provider.model.ResourceTimeouts

/**
 * Registered as TimeoutConfig: the network timeouts, read from the integer resources on each call.
 */
internal class ClientStoreProvider(private val scope: ModuleDefinition) : (ParameterList) -> ResourceTimeouts {
    override fun invoke(params: ParameterList): ResourceTimeouts = ResourceTimeouts(scope.get<ResourceProvider>())
}
