/*
 * Turns a Koin lookup of CurrencyInteractor into a () -> CurrencyInteractor, so it can be passed
 * wherever a deferred supplier is expected.
 */
package ru.pelraro.portal.ui.main

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope
import ru.pelraro.portal.interactor.currency.CurrencyInteractor

/**
 * Resolves a [CurrencyInteractor] from the Koin context of [callbacks].
 */
class CurrencyInteractorProvider(private val callbacks: ComponentCallbacks, private val name: String, private val scope: Scope?, private val parameters: ParameterDefinition) : Function0<CurrencyInteractor> {

    override fun invoke(): CurrencyInteractor {
        // Koin is only reached here, not in the constructor, so creating the provider never
        // touches the container.
        return this.callbacks.getKoin().get<CurrencyInteractor>(this.name, this.scope, this.parameters)
    }

}
