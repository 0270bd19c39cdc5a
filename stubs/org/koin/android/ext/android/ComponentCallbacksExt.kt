// A small stand-in for Koin 1.0 (not served by Maven Central), written from this project's calls.
package org.koin.android.ext.android

import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import org.koin.core.Koin
import org.koin.core.KoinContext
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.core.scope.Scope
import org.koin.dsl.module.Module
import org.koin.dsl.module.module
import org.koin.log.EmptyLogger
import org.koin.log.Logger
import org.koin.standalone.StandAloneContext

fun ComponentCallbacks.getKoin(): KoinContext = StandAloneContext.getKoin().koinContext

inline fun <reified T : Any> ComponentCallbacks.inject(
    name: String = "",
    scope: Scope? = null,
    noinline parameters: ParameterDefinition = emptyParameterDefinition()
): Lazy<T> = lazy { getKoin().get<T>(name, scope, parameters) }

/** Registers [androidContext] (as Context, and as Application if it is one) and loads [modules]. */
fun ComponentCallbacks.startKoin(androidContext: Context, modules: List<Module>, logger: Logger = EmptyLogger()): Koin {
    Koin.logger = logger
    val contextModule = module {
        val def = single<Context> { androidContext }
        if (androidContext is Application) def bind Application::class
    }
    return StandAloneContext.loadKoinModules(listOf(contextModule) + modules)
}
