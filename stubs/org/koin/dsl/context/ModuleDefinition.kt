// A small stand-in for Koin 1.0 (not served by Maven Central), written from this project's calls.
package org.koin.dsl.context

import org.koin.core.KoinContext
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.core.scope.setScope
import org.koin.dsl.definition.BeanDefinition
import org.koin.dsl.definition.Definition
import org.koin.dsl.definition.Kind

/** The receiver of a module { } block: collects [definitions]; [get] resolves from [koinContext]. */
class ModuleDefinition(
    val path: String = "",
    val createOnStart: Boolean = false,
    val override: Boolean = false,
    val koinContext: KoinContext
) {
    val definitions = ArrayList<BeanDefinition<*>>()

    inline fun <reified T : Any> single(
        name: String = "",
        createOnStart: Boolean = false,
        override: Boolean = false,
        noinline definition: Definition<T>
    ): BeanDefinition<T> {
        val def = BeanDefinition(name, T::class, null, null, Kind.Single, createOnStart, override, null, definition)
        definitions += def
        return def
    }

    /** A definition that makes a new instance at every lookup (view models: their owner's store keeps them). */
    inline fun <reified T : Any> factory(
        name: String = "",
        override: Boolean = false,
        noinline definition: Definition<T>
    ): BeanDefinition<T> {
        val def = BeanDefinition(name, T::class, null, null, Kind.Factory, false, override, null, definition)
        definitions += def
        return def
    }

    /** A definition kept in the open scope [scopeId]: one instance per scope, dropped when the scope closes. */
    inline fun <reified T : Any> scope(
        scopeId: String,
        name: String = "",
        override: Boolean = false,
        noinline definition: Definition<T>
    ): BeanDefinition<T> {
        val def = BeanDefinition(name, T::class, null, null, Kind.Scope, false, override, null, definition)
        def.setScope(scopeId)
        definitions += def
        return def
    }

    inline fun <reified T : Any> get(
        name: String = "",
        noinline parameters: ParameterDefinition = emptyParameterDefinition()
    ): T = koinContext.get(name, null, parameters)
}
