/*
 * Creates LottieCompositionProvider for Koin. It hands the provider the Android context that Koin
 * was started with, not a dependency resolved from the registry.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.ui.web.LottieCompositionProvider
import org.koin.android.ext.koin.androidContext

internal class WebViewDefinition(private val koin: org.koin.dsl.context.ModuleDefinition) : Function1<org.koin.core.parameter.ParameterList, LottieCompositionProvider> {
    override fun invoke(it: org.koin.core.parameter.ParameterList): LottieCompositionProvider {
        return LottieCompositionProvider(context = koin.androidContext())
    }
}
