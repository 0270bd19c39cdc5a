package ru.pelraro.portal.ui.web

import ru.pelraro.portal.model.FavoritePage

/**
 * One-shot commands from WebViewModel to the WebView that WebViewFragment owns. The objects are
 * compared by identity, the classes carry what the WebView needs for the command.
 */
sealed class WebEvent {

    object GoForward : WebEvent()

    object GoBack : WebEvent()

    object StopLoading : WebEvent()

    /**
     * Reloads the page when the WebView already shows [url], otherwise loads [url].
     */
    data class Reload(val url: String) : WebEvent()

    data class LoadUrl(val url: String) : WebEvent()

    /**
     * Saves the shown page of [url] as a web archive under the file name [path].
     */
    data class SaveArchive(val url: String, val path: String) : WebEvent()

    /**
     * Runs [script] in the page; its JSON result is stored with [favoritePage].
     */
    data class EvaluateJs(val script: String, val favoritePage: FavoritePage) : WebEvent()

    /**
     * Scrolls so that [percent] of the page has been seen down to the bottom of the screen.
     */
    data class ScrollTo(val percent: Float) : WebEvent()
}
