package ru.pelraro.portal.ui.main.feed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports which adapter positions of the list come into view and which leave it while the list
 * scrolls. Nothing is reported before [startTracking] or after [stopTracking].
 */
abstract class FeedVisibilityTracker : RecyclerView.OnScrollListener() {

    private var recyclerView: RecyclerView? = null
    private var tracking = false
    private var first = RecyclerView.NO_POSITION
    private var last = RecyclerView.NO_POSITION

    abstract fun onItemShown(position: Int)

    abstract fun onItemHidden(position: Int)

    /**
     * Starts reporting; the items visible now are reported shown at once if the list is known.
     */
    fun startTracking() {
        tracking = true
        recyclerView?.let { update(it) }
    }

    /**
     * Stops reporting; the items that were visible are reported hidden.
     */
    fun stopTracking() {
        if (!tracking) return
        tracking = false
        if (first != RecyclerView.NO_POSITION) {
            for (position in first..last) onItemHidden(position)
        }
        first = RecyclerView.NO_POSITION
        last = RecyclerView.NO_POSITION
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        this.recyclerView = recyclerView
        if (tracking) update(recyclerView)
    }

    private fun update(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val newFirst = layoutManager.findFirstVisibleItemPosition()
        val newLast = layoutManager.findLastVisibleItemPosition()
        if (newFirst == first && newLast == last) return

        if (first != RecyclerView.NO_POSITION) {
            for (position in first..last) {
                if (newFirst == RecyclerView.NO_POSITION || position < newFirst || position > newLast) {
                    onItemHidden(position)
                }
            }
        }
        if (newFirst != RecyclerView.NO_POSITION) {
            for (position in newFirst..newLast) {
                if (first == RecyclerView.NO_POSITION || position < first || position > last) {
                    onItemShown(position)
                }
            }
        }
        first = newFirst
        last = newLast
    }
}
