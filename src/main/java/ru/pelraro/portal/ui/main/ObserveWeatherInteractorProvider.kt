/*
 * Wraps a Koin lookup of ObserveWeatherInteractor in a Function0, so the interactor is fetched
 * when the provider is invoked and not when the provider is created.
 */
package ru.pelraro.portal.ui.main

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope
import ru.pelraro.portal.interactors.weather.ObserveWeatherInteractor

/**
 * Resolves an [ObserveWeatherInteractor] from the Koin context of [callbacks].
 */
class ObserveWeatherInteractorProvider(private val callbacks: ComponentCallbacks, private val name: String, private val scope: Scope?, private val parameters: ParameterDefinition) : Function0<ObserveWeatherInteractor> {

    override fun invoke(): ObserveWeatherInteractor {
        // Koin is reached through callbacks each time, so Koin has to be started before this runs,
        // and a missing definition makes the call fail.
        return this.callbacks.getKoin().get<ObserveWeatherInteractor>(this.name, this.scope, this.parameters)
    }

}
