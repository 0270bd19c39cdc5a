// A small stand-in for Koin 1.0 (not served by Maven Central), written from this project's calls.
package org.koin.android.ext.koin

import android.content.Context
import org.koin.dsl.context.ModuleDefinition

/** The Context given to startKoin. */
fun ModuleDefinition.androidContext(): Context = get()
