// A small stand-in for Koin 1.0 (not served by Maven Central), written from this project's calls.
package org.koin.dsl.module

import org.koin.core.KoinContext
import org.koin.dsl.context.ModuleDefinition

typealias Module = (KoinContext) -> ModuleDefinition

/** A module: each Koin that loads it runs [definition] on a new [ModuleDefinition]. */
fun module(
    path: String = "",
    createOnStart: Boolean = false,
    override: Boolean = false,
    definition: ModuleDefinition.() -> Unit
): Module = { koinContext -> ModuleDefinition(path, createOnStart, override, koinContext).apply(definition) }
