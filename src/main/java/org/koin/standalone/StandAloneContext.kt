/*
 * Keeps one process-wide Koin instance: the first loadKoinModules call creates it, and every call
 * passes its module definitions to it and returns it. getKoin reads the field without the lock and
 * throws until some loadKoinModules call has run.
 */
package org.koin.standalone

object StandAloneContext {

    private var b: org.koin.core.Koin? = null

    fun getKoin(): org.koin.core.Koin = b ?: throw IllegalStateException("StandAloneContext Koin instance is null")

    fun loadKoinModules(modules: List<(org.koin.core.KoinContext) -> org.koin.dsl.context.ModuleDefinition>): org.koin.core.Koin {
        // Spreads the list into the vararg overload, so both forms take the same path.
        return loadKoinModules(*modules.toTypedArray())
    }

    fun loadKoinModules(vararg modules: (org.koin.core.KoinContext) -> org.koin.dsl.context.ModuleDefinition): org.koin.core.Koin {
        return getOrCreateMinimalKoin(modules.toList())
    }

    private fun getOrCreateMinimalKoin(list: List<(org.koin.core.KoinContext) -> org.koin.dsl.context.ModuleDefinition>): org.koin.core.Koin {
        // Locked so concurrent callers create b at most once; later calls reuse it and just pass
        // their modules on.
        synchronized(this) {
            if (b == null) {
                b = org.koin.core.Koin.create()
            }
            b?.loadModules(list)

            return getKoin()
        }
    }
}
