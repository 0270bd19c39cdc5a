package ru.pelraro.portal.ui.main

/**
 * What the main screen's informers may ask of the new tab page: open a link. It is also the
 * [TextReceiver] the informer widgets take, a received text being the url to open.
 */
interface NewTabPageManager : TextReceiver {

    fun openUrl(url: String)

    override fun accept(text: String) {
        openUrl(text)
    }
}
