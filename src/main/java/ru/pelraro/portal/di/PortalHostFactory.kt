/*
 * Builds a HeaderConfig for Koin from two dependencies resolved in the module, ResourceProvider
 * and PrefsStorage. Both must be bound before this factory runs, or resolution fails at the get
 * calls.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.resources.ResourceProvider
import ru.pelraro.portal.remote.HeaderConfig
import ru.pelraro.portal.repository.PrefsStorage

class PortalHostFactory(private val scope: ModuleDefinition) : (ParameterList) -> HeaderConfig {

    override fun invoke(p1: ParameterList): HeaderConfig {
        val resourceProvider = scope.get<ResourceProvider>()
        val prefsStorage = scope.get<PrefsStorage>()
        return HeaderConfig(resourceProvider, prefsStorage)
    }
}
