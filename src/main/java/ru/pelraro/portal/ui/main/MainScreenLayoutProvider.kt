/*
 * Supplies a MainScreenLayout from Koin on demand, through a Function0 that carries the name,
 * scope and parameters for the lookup.
 */
package ru.pelraro.portal.ui.main

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

/**
 * Resolves a [MainScreenLayout] from the Koin context of [callbacks].
 */
class MainScreenLayoutProvider(private val callbacks: ComponentCallbacks, private val name: String, private val scope: Scope?, private val parameters: ParameterDefinition) : Function0<MainScreenLayout> {

    override fun invoke(): MainScreenLayout {
        // Each invocation makes a fresh container lookup with the same three arguments.
        return this.callbacks.getKoin().get<MainScreenLayout>(this.name, this.scope, this.parameters)
    }

}
