package ru.pelraro.portal.ui.main.feed

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The vertical list of the main screen (header, search, informers, news, feed, footer). It lays
 * its items out with its own [LinearLayoutManager], and reports its scrolling to one
 * [ScrollListener], except for scrolls made with [scrollSilently].
 */
class FeedListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    interface ScrollListener {
        fun onScrolled(dx: Int, dy: Int)
    }

    private var scrollListener: ScrollListener? = null
    private var silent = false

    init {
        setLayoutManager(LinearLayoutManager(context, VERTICAL, false))
    }

    override fun getLayoutManager(): LinearLayoutManager = super.getLayoutManager() as LinearLayoutManager

    fun setScrollListener(listener: ScrollListener?) {
        scrollListener = listener
    }

    /**
     * Scrolls by the given amounts without telling the [ScrollListener].
     */
    fun scrollSilently(dx: Int, dy: Int) {
        silent = true
        try {
            scrollBy(dx, dy)
        } finally {
            silent = false
        }
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        if (!silent) {
            scrollListener?.onScrolled(dx, dy)
        }
    }
}
