// A small stand-in for Koin 1.0 (not served by Maven Central), written from this project's calls.
package org.koin.dsl.definition

/** Single: one shared instance; Factory: a new one each time; Scope: one per open scope. */
enum class Kind { Single, Factory, Scope }
