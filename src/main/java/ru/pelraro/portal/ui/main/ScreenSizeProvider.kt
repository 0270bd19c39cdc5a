/*
 * Binds a Koin lookup of ScreenSize to a no-argument function, keeping the name, scope and
 * parameters until it is invoked.
 */
package ru.pelraro.portal.ui.main

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope
import ru.pelraro.portal.resources.ScreenSize

/**
 * Resolves a [ScreenSize] from the Koin context of [callbacks].
 */
class ScreenSizeProvider(private val callbacks: ComponentCallbacks, private val name: String, private val scope: Scope?, private val parameters: ParameterDefinition) : Function0<ScreenSize> {

    override fun invoke(): ScreenSize {
        // Each call performs its own Koin lookup, and a definition that cannot be found makes the
        // call fail.
        return this.callbacks.getKoin().get<ScreenSize>(this.name, this.scope, this.parameters)
    }

}
