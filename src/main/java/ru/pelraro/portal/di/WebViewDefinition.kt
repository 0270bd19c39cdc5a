package ru.pelraro.portal.di

import ru.pelraro.portal.ui.web.LottieCompositionProvider

private class WebViewDefinition(private val koin: org.koin.c.a.a_2) : Function1<org.koin.b.c.a_2, LottieCompositionProvider> {
    override fun invoke(it: org.koin.b.c.a_2): LottieCompositionProvider {
        // Passes the context held by koin; the invoke argument is ignored.
        return LottieCompositionProvider(context = org.koin.a.a.b.a_2.a(koin))
    }
}
