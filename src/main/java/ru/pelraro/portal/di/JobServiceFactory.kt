/*
 * Creates a ConnectionMonitor from the Android context and the Logger resolved through the Koin
 * module, and ignores the parameter list given to invoke.
 */
package ru.pelraro.portal.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.services.connection.ConnectionMonitor
import ru.pelraro.portal.services.log.Logger

internal class JobServiceFactory(private val koin: ModuleDefinition) : (ParameterList) -> ConnectionMonitor {

    override fun invoke(it: ParameterList): ConnectionMonitor {
        return ConnectionMonitor(koin.androidContext(), koin.get<Logger>())
    }
}
