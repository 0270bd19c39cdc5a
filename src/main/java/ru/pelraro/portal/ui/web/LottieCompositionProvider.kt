package ru.pelraro.portal.ui.web

import android.content.Context

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory

import ru.pelraro.portal.R

/**
 * Loads the favorites-button animation ahead of its first use. NewTabPageActivity calls preload()
 * on start; LottieCompositionFactory caches the parsed composition by its raw resource, so the
 * favorites button gets it at once instead of parsing the file while the page opens.
 */
class LottieCompositionProvider(private val context: Context) {

    /** The loaded favorites animation, or null until preload() has finished loading it. */
    var favoritesComposition: LottieComposition? = null
        private set

    fun preload() {
        if (favoritesComposition != null) {
            return
        }
        LottieCompositionFactory.fromRawRes(context, R.raw.pulsar)
            .addListener { favoritesComposition = it }
    }
}
