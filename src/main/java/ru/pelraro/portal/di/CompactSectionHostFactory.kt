/*
 * Builds a PortalHostProvider for Koin by taking the registered ResourceProvider from the module
 * definition and passing it in. The ParameterList argument is ignored.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.resources.ResourceProvider
import ru.pelraro.portal.h.hosts.PortalHostProvider

class CompactSectionHostFactory(private val scope: ModuleDefinition) : (ParameterList) -> PortalHostProvider {

    override fun invoke(p1: ParameterList): PortalHostProvider {
        val resourceProvider = scope.get<ResourceProvider>()
        return PortalHostProvider(resourceProvider)
    }
}
