/*
 * Binds a Koin lookup of Logger to a no-argument function that resolves it on demand.
 */
package ru.pelraro.portal.ui.main

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope
import ru.pelraro.portal.services.log.Logger

/**
 * Resolves a [Logger] from the Koin context of [callbacks].
 */
class LoggerProvider(private val callbacks: ComponentCallbacks, private val name: String, private val scope: Scope?, private val parameters: ParameterDefinition) : Function0<Logger> {

    override fun invoke(): Logger {
        // Nothing is cached here; each call goes through callbacks to Koin and returns what Koin
        // yields.
        return this.callbacks.getKoin().get<Logger>(this.name, this.scope, this.parameters)
    }

}
