/*
 * Supplies a ToastPresenter bound to the Android context that Koin holds, and creates a new
 * instance whenever the definition is invoked.
 */
package ru.pelraro.portal.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.services.toast.ToastPresenter

internal class ServiceFactory(private val scope: ModuleDefinition) : (ParameterList) -> ToastPresenter {
    override fun invoke(it: ParameterList): ToastPresenter = ToastPresenter(scope.androidContext())
}
