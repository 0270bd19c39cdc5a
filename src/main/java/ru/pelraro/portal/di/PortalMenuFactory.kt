/*
 * Produces an AuthHostProvider for Koin, wiring in the ResourceProvider taken from the module
 * definition. The ParameterList is accepted only to fit the function type Koin expects.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.resources.ResourceProvider
import ru.pelraro.portal.h.hosts.AuthHostProvider

class PortalMenuFactory(private val scope: ModuleDefinition) : (ParameterList) -> AuthHostProvider {

    override fun invoke(p1: ParameterList): AuthHostProvider {
        val resourceProvider = scope.get<ResourceProvider>()
        return AuthHostProvider(resourceProvider)
    }
}
