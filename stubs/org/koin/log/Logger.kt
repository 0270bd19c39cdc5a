// A small stand-in for Koin 1.0 (not served by Maven Central), written from this project's calls.
package org.koin.log

/** Where Koin writes what it does. */
interface Logger {
    fun debug(msg: String)
    fun info(msg: String)
    fun err(msg: String)
}
