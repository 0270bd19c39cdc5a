// A small stand-in for Koin 1.0 (not served by Maven Central), written from this project's calls.
package org.koin.androidx.scope

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import org.koin.core.scope.Scope

/** Closes [scope] when the observed lifecycle reaches [event]. */
class ScopeObserver(val event: Lifecycle.Event, val scope: Scope) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == this.event) {
            source.lifecycle.removeObserver(this)
            scope.close()
        }
    }
}
