package ru.pelraro.portal.ui.main

import androidx.recyclerview.widget.LinearLayoutManager
import ru.pelraro.portal.ui.main.feed.FeedListView

/**
 * Snaps the main list either to its header or to the search box at the default header offset
 * (see [ToolbarSnapHelper]), and tells its [Listener] where it snapped and whether the list is in
 * the snapping zone.
 */
class FeedSnapHelper(heightProvider: MainScreenHeightProvider) : ToolbarSnapHelper(heightProvider.screenLayout) {

    interface Listener {
        fun onSnapToFeed()

        /**
         * enabled is true while the list is in the zone where it snaps.
         */
        fun onSnapStateChanged(enabled: Boolean)

        fun onSnapToHeader()
    }

    fun setListener(listener: Listener) {
        setListener(object : SnapListener {
            override fun onScrollUp() = listener.onSnapToHeader()

            override fun onScrollDown() = listener.onSnapToFeed()

            override fun onScrollableChanged(isScrollable: Boolean) = listener.onSnapStateChanged(isScrollable)
        })
    }

    fun attach(listView: FeedListView) {
        attachToRecyclerView(listView)
    }

    /**
     * True when a fling has carried the list back into the snapping zone, so the fling should stop
     * and leave the rest to the snap.
     */
    fun shouldStopScroll(layoutManager: LinearLayoutManager): Boolean = isScrollable(layoutManager)
}
