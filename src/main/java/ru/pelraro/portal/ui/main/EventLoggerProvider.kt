/*
 * Defers resolving an EventLogger from Koin until invoke is called, using the name, scope and
 * parameters given at construction.
 */
package ru.pelraro.portal.ui.main

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope
import ru.pelraro.portal.services.analytics.EventLogger

/**
 * Resolves an [EventLogger] from the Koin context of [callbacks].
 */
class EventLoggerProvider(private val callbacks: ComponentCallbacks, private val name: String, private val scope: Scope?, private val parameters: ParameterDefinition) : Function0<EventLogger> {

    override fun invoke(): EventLogger {
        // The Koin instance is reached through callbacks on each call, so Koin must already be
        // started before the first call.
        return this.callbacks.getKoin().get<EventLogger>(this.name, this.scope, this.parameters)
    }

}
