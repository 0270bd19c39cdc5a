// A small stand-in for Koin 1.0 (not served by Maven Central), written from this project's calls.
package org.koin.core

import org.koin.core.instance.InstanceRegistry
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.core.scope.Scope

/** Holds the definitions ([instanceRegistry]) and the scopes that are open. */
class KoinContext {
    val instanceRegistry = InstanceRegistry(this)
    private val openScopes = HashMap<String, Scope>()

    /** The open scope with this id, opened now if there is none. */
    fun getOrCreateScope(id: String): Scope = synchronized(openScopes) { openScopes.getOrPut(id) { Scope(id, this) } }

    internal fun openScope(id: String): Scope? = synchronized(openScopes) { openScopes[id] }

    internal fun dropScope(scope: Scope) {
        synchronized(openScopes) { if (openScopes[scope.id] === scope) openScopes.remove(scope.id) }
    }

    inline fun <reified T : Any> get(
        name: String = "",
        scope: Scope? = null,
        noinline parameters: ParameterDefinition = emptyParameterDefinition()
    ): T = instanceRegistry.resolve(InstanceRequest(name, T::class, scope, parameters))
}
