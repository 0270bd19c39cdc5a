// A small stand-in for Koin 1.0 (not served by Maven Central), written from this project's calls.
package org.koin.dsl.definition

import org.koin.core.parameter.ParameterList
import kotlin.reflect.KClass

typealias Definition<T> = ParameterList.() -> T

/**
 * One definition: [clazz] (plus the [types] added by [bind]) under [name], built by [definition].
 * [types], [path] and [attributes] may be given as null (the callers do), meaning empty.
 */
class BeanDefinition<out T>(
    val name: String = "",
    val clazz: KClass<*>,
    types: List<KClass<*>>? = null,
    val path: String? = null,
    val kind: Kind = Kind.Single,
    val isEager: Boolean = false,
    val allowOverride: Boolean = false,
    attributes: HashMap<String, Any>? = null,
    val definition: Definition<T>
) {
    var types: List<KClass<*>> = types ?: emptyList()
    val attributes: HashMap<String, Any> = attributes ?: HashMap()

    /** Also resolve this definition as [clazz]. */
    infix fun bind(clazz: KClass<*>): BeanDefinition<T> {
        types = types + clazz
        return this
    }

    override fun toString(): String = "Bean[name='$name', class=${clazz.java.name}, kind=$kind]"
}
