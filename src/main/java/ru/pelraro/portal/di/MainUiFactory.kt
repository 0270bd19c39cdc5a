/*
 * Koin definition that builds DefaultBackgroundProvider from one dependency resolved by type;
 * koinModule registers it as a singleton.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.ui.main.background.DefaultBackgroundProvider

class MainUiFactory(private val scope: ModuleDefinition) : (ParameterList) -> DefaultBackgroundProvider {
    override fun invoke(it: ParameterList): DefaultBackgroundProvider =
        DefaultBackgroundProvider(scope.get())
}
