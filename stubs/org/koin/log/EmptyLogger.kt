// A small stand-in for Koin 1.0 (not served by Maven Central), written from this project's calls.
package org.koin.log

/** A [Logger] that drops everything. */
class EmptyLogger : Logger {
    override fun debug(msg: String) = Unit
    override fun info(msg: String) = Unit
    override fun err(msg: String) = Unit
}
