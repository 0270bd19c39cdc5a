package ru.pelraro.portal.ui.main.feed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Turns the scrolling of a paging list (one item per page, e.g. with a PagerSnapHelper) into page
 * changes. When the list comes to rest on another page, the page it left is reported unselected
 * and the new one selected.
 */
open class BaseScrollListener : RecyclerView.OnScrollListener() {

    private var recyclerView: RecyclerView? = null
    private var selectedPosition = RecyclerView.NO_POSITION

    open fun onPageSelected(position: Int) {}

    open fun onPageUnselected(position: Int) {}

    /**
     * Selects the page the list shows now, as if the list had just come to rest on it.
     */
    fun reset() {
        selectedPosition = RecyclerView.NO_POSITION
        recyclerView?.let { updateSelection(it) }
    }

    /**
     * Forgets the selected page without reporting it; the next rest or reset selects a page again.
     */
    fun cancel() {
        selectedPosition = RecyclerView.NO_POSITION
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        this.recyclerView = recyclerView
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        this.recyclerView = recyclerView
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            updateSelection(recyclerView)
        }
    }

    private fun updateSelection(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        var position = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (position == RecyclerView.NO_POSITION) {
            position = layoutManager.findFirstVisibleItemPosition()
        }
        if (position == RecyclerView.NO_POSITION || position == selectedPosition) {
            return
        }
        val previous = selectedPosition
        selectedPosition = position
        if (previous != RecyclerView.NO_POSITION) {
            onPageUnselected(previous)
        }
        onPageSelected(position)
    }
}
