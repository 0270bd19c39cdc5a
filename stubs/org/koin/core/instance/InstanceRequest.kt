// A small stand-in for Koin 1.0 (not served by Maven Central), written from this project's calls.
package org.koin.core.instance

import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** What to resolve: a type, optionally a definition name, a scope and the parameters. */
data class InstanceRequest(val name: String, val clazz: KClass<*>, val scope: Scope?, val parameters: ParameterDefinition)
