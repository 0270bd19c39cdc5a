// A small stand-in for Koin 1.0 (not served by Maven Central), written from this project's calls.
package org.koin.core.scope

import org.koin.core.KoinContext
import org.koin.dsl.definition.BeanDefinition

/** An open scope: holds one instance of each scoped definition until [close]. */
class Scope internal constructor(val id: String, private val koinContext: KoinContext) {
    private val instances = HashMap<BeanDefinition<*>, Any?>()
    internal var closed = false
        private set

    /** Called with the InstanceRegistry's lock held, like [close]. */
    internal fun getOrCreate(def: BeanDefinition<*>, create: () -> Any?): Any? {
        check(!closed) { "Scope '$id' is closed" }
        return if (instances.containsKey(def)) instances[def] else create().also { instances[def] = it }
    }

    /** Drops this scope's instances; the next getOrCreateScope(id) opens a new one. */
    fun close() {
        synchronized(koinContext.instanceRegistry) { closed = true; instances.clear() }
        koinContext.dropScope(this)
    }

    override fun toString(): String = "Scope['$id']"
}
