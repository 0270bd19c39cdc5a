/*
 * Koin definition that builds ResourceProviderImpl on the Android context of the module it was
 * created with.
 */
package ru.pelraro.portal.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.resources.ResourceProviderImpl

class ApiFactory(private val scope: ModuleDefinition) : (ParameterList) -> ResourceProviderImpl {
    /**
     * The parameters are ignored; koinModule registers this as single, so one instance is shared.
     */
    override fun invoke(it: ParameterList): ResourceProviderImpl =
        ResourceProviderImpl(scope.androidContext())
}
