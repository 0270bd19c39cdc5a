package ru.pelraro.portal.ui.web

import ru.pelraro.portal.model.IconSource
import ru.pelraro.portal.model.PageParseResult
import ru.pelraro.portal.services.analytics.EventLogger
import ru.pelraro.portal.services.analytics2.BrowserEvents

/**
 * Sends one "Add_Action" browser event for each page added to favorites on the web screen. After
 * a page is added, its web archive is saved and its image is parsed, each in the background; the
 * event waits for both so it can tell whether the page is available offline and where its image
 * came from. Pages whose archive never arrives are reported as online when the screen's view
 * model is cleared.
 */
class FavsAnalyticsHelper(
    private val analyticsLogger: EventLogger,
    private val browserEvents: BrowserEvents
) {

    private class PendingFavorite(val isFullyRead: Boolean) {
        var isArchived = false
        var parseResult: PageParseResult? = null
    }

    /** Pages added in this session whose event has not been sent yet, by url. */
    private val pending = LinkedHashMap<String, PendingFavorite>()

    fun onFavoriteAdded(url: String, isFullyRead: Boolean) {
        pending[url] = PendingFavorite(isFullyRead)
    }

    /**
     * Updates of pages that were not added in this session are ignored.
     */
    fun onArchiveUpdated(url: String) {
        val favorite = pending[url] ?: return
        favorite.isArchived = true
        sendIfComplete(url, favorite)
    }

    fun onFavoriteParsed(url: String, result: PageParseResult) {
        val favorite = pending[url] ?: return
        favorite.parseResult = result
        sendIfComplete(url, favorite)
    }

    /**
     * Sends the events still waiting, with what is known so far, and forgets them.
     */
    fun clear() {
        pending.values.forEach { send(it) }
        pending.clear()
    }

    private fun sendIfComplete(url: String, favorite: PendingFavorite) {
        if (favorite.isArchived && favorite.parseResult != null) {
            pending.remove(url)
            send(favorite)
        }
    }

    private fun send(favorite: PendingFavorite) {
        val imageSource = favorite.parseResult?.imageSource ?: IconSource.STUB
        analyticsLogger.log(browserEvents.addAction(favorite.isArchived, imageSource, favorite.isFullyRead))
    }
}
