// A small stand-in for Koin 1.0 (not served by Maven Central), written from this project's calls.
package org.koin.standalone

import org.koin.core.KoinContext
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.core.scope.Scope

/** A class that takes its dependencies from the running Koin (Java calls KoinComponent.DefaultImpls.getKoin). */
interface KoinComponent {
    fun getKoin(): KoinContext = StandAloneContext.getKoin().koinContext
}

inline fun <reified T : Any> KoinComponent.inject(
    name: String = "",
    scope: Scope? = null,
    noinline parameters: ParameterDefinition = emptyParameterDefinition()
): Lazy<T> = lazy { getKoin().get<T>(name, scope, parameters) }
