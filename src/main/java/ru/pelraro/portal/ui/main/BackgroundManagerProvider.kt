/*
 * Wraps a Koin lookup of BackgroundManager as a no-argument function, with the name, scope and
 * parameters fixed when it is constructed.
 */
package ru.pelraro.portal.ui.main

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope
import ru.pelraro.portal.ui.main.background.BackgroundManager

/**
 * Resolves a [BackgroundManager] from the Koin context of [callbacks].
 */
class BackgroundManagerProvider(private val callbacks: ComponentCallbacks, private val name: String, private val scope: Scope?, private val parameters: ParameterDefinition) : Function0<BackgroundManager> {

    /**
     * Koin is queried again on every call, so whether the same instance comes back depends on how
     * the definition is declared.
     */
    override fun invoke(): BackgroundManager {
        return this.callbacks.getKoin().get<BackgroundManager>(this.name, this.scope, this.parameters)
    }

}
