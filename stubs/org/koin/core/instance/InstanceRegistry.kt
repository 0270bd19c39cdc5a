// A small stand-in for Koin 1.0 (not served by Maven Central), written from this project's calls.
package org.koin.core.instance

import org.koin.core.Koin
import org.koin.core.KoinContext
import org.koin.core.scope.Scope
import org.koin.core.scope.scopeId
import org.koin.dsl.definition.BeanDefinition
import org.koin.dsl.definition.Kind

/** The loaded definitions, and the instances of the Single ones. */
class InstanceRegistry internal constructor(private val koinContext: KoinContext) {
    private val definitions = ArrayList<BeanDefinition<*>>()
    private val singles = HashMap<BeanDefinition<*>, Any?>()

    /** A definition with the same name and type as an earlier one replaces it. */
    internal fun saveDefinitions(list: Collection<BeanDefinition<*>>) = synchronized(this) {
        for (def in list) {
            if (definitions.removeAll { it.name == def.name && it.clazz == def.clazz }) Koin.logger.info("[Koin] override $def")
            definitions += def
        }
    }

    /** Finds the definition for [request] and returns its instance; throws if there is none. */
    @Suppress("UNCHECKED_CAST")
    fun <T> resolve(request: InstanceRequest): T {
        val def = findDefinition(request)
        val instance = when (def.kind) {
            Kind.Factory -> def.definition(request.parameters())
            Kind.Single -> synchronized(this) {
                if (singles.containsKey(def)) singles[def] else def.definition(request.parameters()).also { singles[def] = it }
            }
            Kind.Scope -> synchronized(this) { scopeFor(def, request).getOrCreate(def) { def.definition(request.parameters()) } }
        }
        return instance as T
    }

    private fun findDefinition(request: InstanceRequest): BeanDefinition<*> {
        val name = request.name
        var found = synchronized(this) {
            definitions.filter { (it.clazz == request.clazz || request.clazz in it.types) && (name.isEmpty() || it.name == name) }
        }
        if (found.size > 1 && name.isEmpty()) found.filter { it.name.isEmpty() }.let { if (it.isNotEmpty()) found = it }
        val what = "class '${request.clazz.java.name}'" + if (name.isEmpty()) "" else " named '$name'"
        if (found.isEmpty()) throw IllegalStateException("No definition found for $what")
        if (found.size > 1) throw IllegalStateException("Multiple definitions found for $what: $found")
        return found[0]
    }

    private fun scopeFor(def: BeanDefinition<*>, request: InstanceRequest): Scope {
        val id = def.scopeId ?: request.scope?.id
            ?: throw IllegalStateException("No scope given for scoped class '${def.clazz.java.name}'")
        val scope = request.scope?.takeIf { it.id == id && !it.closed } ?: koinContext.openScope(id)
        return scope ?: throw IllegalStateException("No open scope '$id' for class '${def.clazz.java.name}'")
    }
}
