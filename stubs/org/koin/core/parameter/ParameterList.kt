// A small stand-in for Koin 1.0 (not served by Maven Central), written from this project's calls.
package org.koin.core.parameter

/** The values given with [parametersOf], read back as component1..component4. */
class ParameterList(vararg val values: Any?) {
    @Suppress("UNCHECKED_CAST")
    private fun <T> at(i: Int): T =
        if (i < values.size) values[i] as T else throw IllegalStateException("No parameter at index $i in $this")

    operator fun <T> component1(): T = at(0)
    operator fun <T> component2(): T = at(1)
    operator fun <T> component3(): T = at(2)
    operator fun <T> component4(): T = at(3)

    override fun toString(): String = "ParameterList${values.toList()}"
}

typealias ParameterDefinition = () -> ParameterList

fun parametersOf(vararg values: Any?): ParameterList = ParameterList(*values)

fun emptyParameterDefinition(): ParameterDefinition = { ParameterList() }
