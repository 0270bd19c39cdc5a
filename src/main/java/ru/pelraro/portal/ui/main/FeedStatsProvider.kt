/*
 * Holds the arguments for a Koin lookup of FeedStats and performs that lookup when it is invoked
 * as a Function0.
 */
package ru.pelraro.portal.ui.main

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope
import ru.pelraro.portal.services.analytics2.FeedStats

/**
 * Resolves a [FeedStats] from the Koin context of [callbacks].
 */
class FeedStatsProvider(private val callbacks: ComponentCallbacks, private val name: String, private val scope: Scope?, private val parameters: ParameterDefinition) : Function0<FeedStats> {

    override fun invoke(): FeedStats {
        // If Koin has no definition matching this type and name, the call fails rather than
        // returning null.
        return this.callbacks.getKoin().get<FeedStats>(this.name, this.scope, this.parameters)
    }

}
