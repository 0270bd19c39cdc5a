/*
 * Builds a ServiceContext from the Android Context that Koin was started with and the Logger
 * registered in the module.
 */
package ru.pelraro.portal.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.services.log.Logger
import ru.pelraro.portal.services.network.ServiceContext

class PushServiceFactory(private val scope: ModuleDefinition) : (ParameterList) -> ServiceContext {

    override fun invoke(p: ParameterList): ServiceContext {
        // androidContext() fails if Koin was started without an Android context being supplied.
        val context = scope.androidContext()
        val logger = scope.get<Logger>()
        return ServiceContext(
            context, logger
        )
    }
}
