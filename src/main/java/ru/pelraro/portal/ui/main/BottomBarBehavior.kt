package ru.pelraro.portal.ui.main

import androidx.recyclerview.widget.RecyclerView

/**
 * Moves the bottom bar with the scrolling of the list it listens to (see [ToolbarScrollListener]);
 * while [EnableCondition.isEnabled] is true the list is snapping and the bar stays put.
 */
internal class BottomBarBehavior(condition: EnableCondition, toolbar: MainToolbar) : RecyclerView.OnScrollListener() {

    interface EnableCondition {
        fun isEnabled(): Boolean
    }

    private val scrollListener = ToolbarScrollListener(
        object : ToolbarScrollListener.SnapProvider {
            override fun isSnapEnabled(): Boolean = condition.isEnabled()
        },
        toolbar
    )

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        scrollListener.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        scrollListener.onScrolled(recyclerView, dx, dy)
    }

    /**
     * Forgets the offset gathered so far, e.g. after the bar was shown again.
     */
    fun reset() {
        scrollListener.reset()
    }
}
