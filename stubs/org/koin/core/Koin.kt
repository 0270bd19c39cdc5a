// A small stand-in for Koin 1.0 (not served by Maven Central), written from this project's calls.
package org.koin.core

import org.koin.dsl.module.Module
import org.koin.log.EmptyLogger
import org.koin.log.Logger

/** The running container: one [KoinContext], filled by [loadModules]. */
class Koin(val koinContext: KoinContext) {

    /** Builds each module against [koinContext] and registers its definitions. */
    fun loadModules(modules: List<Module>): Koin {
        modules.forEach { module -> koinContext.instanceRegistry.saveDefinitions(module(koinContext).definitions) }
        logger.info("[Koin] loaded ${modules.size} modules")
        return this
    }

    companion object {
        internal var logger: Logger = EmptyLogger()

        fun create(): Koin = Koin(KoinContext())
    }
}
