// A small stand-in for Koin 1.0 (not served by Maven Central), written from this project's calls.
package org.koin.androidx.scope.ext.android

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import org.koin.androidx.scope.ScopeObserver
import org.koin.core.scope.Scope
import org.koin.standalone.StandAloneContext

fun LifecycleOwner.getOrCreateScope(id: String): Scope = StandAloneContext.getKoin().koinContext.getOrCreateScope(id)

/** Closes [scope] when this owner's lifecycle reaches [event]. */
@JvmOverloads
fun LifecycleOwner.bindScope(scope: Scope, event: Lifecycle.Event = Lifecycle.Event.ON_DESTROY) {
    lifecycle.addObserver(ScopeObserver(event, scope))
}
