/*
 * Creates an AvatarHostProvider for Koin from the ResourceProvider looked up in the module
 * definition. The incoming ParameterList is unused.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.resources.ResourceProvider
import ru.pelraro.portal.h.hosts.AvatarHostProvider

class PortalSectionHostFactory(private val scope: ModuleDefinition) : (ParameterList) -> AvatarHostProvider {

    override fun invoke(p1: ParameterList): AvatarHostProvider {
        val resourceProvider = scope.get<ResourceProvider>()
        return AvatarHostProvider(resourceProvider)
    }
}
