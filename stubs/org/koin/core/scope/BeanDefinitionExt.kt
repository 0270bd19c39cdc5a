// A small stand-in for Koin 1.0 (not served by Maven Central), written from this project's calls.
package org.koin.core.scope

import org.koin.dsl.definition.BeanDefinition

private const val SCOPE_KEY = "scope"

/** Makes the definition resolvable only inside an open scope with this id. */
fun BeanDefinition<*>.setScope(id: String) {
    attributes[SCOPE_KEY] = id
}

internal val BeanDefinition<*>.scopeId: String? get() = attributes[SCOPE_KEY] as String?
