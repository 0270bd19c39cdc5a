/*
 * Adapts a Koin lookup of NavigationHelper to a no-argument function, so callers can hold the
 * supplier and resolve the helper only when it is needed.
 */
package ru.pelraro.portal.ui.main

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope
import ru.pelraro.portal.ui.navigation.NavigationHelper

/**
 * Resolves a [NavigationHelper] from the Koin context of [callbacks].
 */
class NavigationHelperProvider(private val callbacks: ComponentCallbacks, private val name: String, private val scope: Scope?, private val parameters: ParameterDefinition) : Function0<NavigationHelper> {

    override fun invoke(): NavigationHelper {
        // Resolution happens on each call with the stored name, scope and parameters; nothing is
        // kept between calls.
        return this.callbacks.getKoin().get<NavigationHelper>(this.name, this.scope, this.parameters)
    }

}
