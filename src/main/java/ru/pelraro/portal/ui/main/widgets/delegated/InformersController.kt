/*
 * Runs a horizontal, snapping pager of informer widgets that wraps around. Adapter positions start
 * near the middle of the Int range and map onto the widget list by modulo. bind must run first,
 * because it creates the views, layout manager, indicator and adapter that every other method
 * uses. addWidgets registers each widget's delegate and model, and show and hide drive the
 * widgets' bind and pause calls. Auto-scroll posts a runnable that advances one page per tick
 * until one full lap is done, and any touch stops it.
 */
package ru.pelraro.portal.ui.main.widgets.delegated

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import ru.pelraro.portal.R
import ru.pelraro.portal.services.analytics2.InformerType
import ru.pelraro.portal.ui.main.MainScreenLayout
import ru.pelraro.portal.ui.main.feed.BaseScrollListener
import ru.pelraro.portal.view.delegates.AdapterDelegate
import ru.pelraro.portal.view.delegates.DelegateBinding
import ru.pelraro.portal.view.delegates.DelegateViewHolder
import ru.pelraro.portal.view.delegates.DelegationAdapter
import ru.pelraro.portal.view.delegates.ItemModel
import java.util.Collections
import java.util.Comparator
import java.util.LinkedList

class InformersController : DelegatedWidget {

    companion object {}

    inner class AutoScrollListener : BaseScrollListener() {

        /**
         * Maps the adapter position to a widget index. Each time widget 0 comes up, basePosition
         * moves to that lap so bindAdapter notifies pages near the current one. A widget's
         * informer is shown only for pages reached while auto-scroll is off.
         */
        override fun onPageSelected(position: Int) {
            val selectedPosition = position % widgets.size
            if (selectedPosition == 0)
                basePosition = position

            if (!isAutoScrolling)
                widgets[selectedPosition].showInformer()
        }

        override fun onPageUnselected(position: Int) {
            widgets[position % widgets.size].onRecycle()
        }
    }

    /**
     * Orders widgets by descending getPosition, because it computes o2 minus o1. For example,
     * positions 1 and 3 give 3 - 1 = 2, so the widget at position 3 comes first.
     */
    inner class WidgetPriorityComparator : Comparator<DelegateBinding<*, *>> {

        override fun compare(o1: DelegateBinding<*, *>, o2: DelegateBinding<*, *>) =
            o2.getPosition() - o1.getPosition()
    }

    private lateinit var recyclerView: RecyclerView
    private lateinit var linearLayoutManager: InitialPositionLayoutManager
    private lateinit var indicatorDecoration: PagerIndicatorDecoration
    private lateinit var citySuggestPlate: View
    private lateinit var citySuggestName: TextView
    var callback: Callback? = null

    /**
     * The list order is the page order. Widget i fills every adapter position equal to
     * basePosition + i plus a multiple of the list size.
     */
    private val widgets = LinkedList<DelegateBinding<out ItemModel, out AdapterDelegate<ItemModel, DelegateViewHolder<ItemModel>>>>()
    private lateinit var adapter: DelegationAdapter
    private lateinit var autoScrollRunnable: Runnable
    private val scrollListener = AutoScrollListener()
    /**
     * Rebuilt on every read as a new list that follows the current widget order.
     */
    private val widgetViewModels: List<ItemModel>
        get() {
            val itemModels = ArrayList<ItemModel>(widgets.size)
            for (widget in widgets)
                itemModels.add(widget.viewModel)
            return itemModels
        }

    private var isRunning = false
    private var isAutoScrolling = false

    /**
     * The adapter position of widget 0 in the lap currently used for change notifications.
     */
    private var basePosition: Int = 0
    private lateinit var rootView: View
    private lateinit var mainScreenHeightProvider: MainScreenLayout
    /**
     * The last paddings applied to rootView, kept so updateMargins can skip unchanged values.
     */
    private var lastHeight = 0
    private var lastBottom = 0

    private fun createAutoScrollRunnable(scrollSpeed: Int) {
        autoScrollRunnable = object : Runnable {
            // The widget index seen on the previous tick. It starts at 0, so a single widget
            // (target index 0) stops on the first tick.
            private var lastIndex: Int = 0

            override fun run() {
                if (widgets.isEmpty()) {
                    return
                }

                val targetIndex = widgets.size - 1
                val nextPosition = linearLayoutManager.findFirstVisibleItemPosition()
                val currentIndex = nextPosition % widgets.size
                // With 3 widgets, the ticks see indices 0, 1 and 2, and then 0 with lastIndex 2,
                // which ends the lap.
                if (currentIndex == 0 && lastIndex == targetIndex) {
                    // we finished an auto-scroll circle
                    stopAutoScroll()
                    return
                }

                recyclerView.smoothScrollToPosition(nextPosition + 1)
                // The runnable reposts itself, so pages advance every scrollSpeed ms until
                // stopAutoScroll removes it.
                recyclerView.postDelayed(this, scrollSpeed.toLong())
                lastIndex = currentIndex
            }
        }
    }

    private fun scheduleAutoScroll(firstTrackTimeout: Int) {
        // Only the first tick waits firstTrackTimeout ms; later ticks use scrollSpeed.
        recyclerView.postDelayed(autoScrollRunnable, firstTrackTimeout.toLong())
    }

    private fun stopAutoScroll() {
        if (isAutoScrolling) {
            recyclerView.removeCallbacks(autoScrollRunnable)
            isAutoScrolling = false
        }
    }

    private fun resetBasePosition() {
        // Int.MAX_VALUE / 2 is 1073741823, which leaves room to scroll far in both directions.
        // With 2 widgets the remainder 1 is subtracted, giving 1073741822, a multiple of the
        // count, so the first page is widget 0. With 3 widgets the remainder is 0 and the value
        // stays the same.
        basePosition = Integer.MAX_VALUE / 2
        basePosition -= basePosition % widgetViewModels.size
        linearLayoutManager.scrollTo(basePosition)
    }

    private fun onWidgetsAttached() {
        for (widget in widgets)
            widget.onAttach()
    }

    private fun onWidgetsDetached() {
        for (widget in widgets)
            widget.onDetach()
    }

    private fun scheduleInitialScroll() {
        // Posting defers the listener reset until after the work already queued on the view, such
        // as the pending layout.
        recyclerView.post { scrollListener.reset() }
    }

    fun updateMargins() {
        if (lastHeight == mainScreenHeightProvider.topPadding && lastBottom == mainScreenHeightProvider.bottomPadding) {
            return
        }

        lastHeight = mainScreenHeightProvider.topPadding
        lastBottom = mainScreenHeightProvider.bottomPadding
        // Assigning layoutParams back is what makes the view request a new layout with the new
        // margins.
        val marginParams = rootView.layoutParams as ViewGroup.MarginLayoutParams
        marginParams.setMargins(0, lastHeight, 0, lastBottom)
        rootView.layoutParams = marginParams
    }

    /*
     * Public methods
     */

    fun startAutoScroll(scrollSpeed: Int, firstTrackTimeout: Int) {
        // Calls made while auto-scroll runs are ignored, so the running lap keeps its speed and
        // its single posted runnable.
        if (!isAutoScrolling) {
            createAutoScrollRunnable(scrollSpeed)
            scheduleAutoScroll(firstTrackTimeout)

            isAutoScrolling = true
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bind(view: View, mainScreenHeightProvider: MainScreenLayout) {
        rootView = view
        this.mainScreenHeightProvider = mainScreenHeightProvider

        recyclerView = view.findViewById(R.id.informers_recycler_view)

        citySuggestPlate = view.findViewById(R.id.informers_city_suggest)
        citySuggestPlate.visibility = View.GONE
        citySuggestName = citySuggestPlate.findViewById(R.id.city_suggest_city_name)
        citySuggestPlate.findViewById<View>(R.id.city_suggest_positive_button)?.setOnClickListener {
            callback?.onCityConfirmed()
        }
        citySuggestPlate.findViewById<View>(R.id.city_suggest_negative_button)?.setOnClickListener {
            callback?.onCityDismissed()
        }

        indicatorDecoration = PagerIndicatorDecoration(view.context)
        indicatorDecoration.setColors(ContextCompat.getColor(view.context, R.color.white), ContextCompat.getColor(view.context, R.color.white_alpha_40))
        recyclerView.addItemDecoration(indicatorDecoration)

        linearLayoutManager = InitialPositionLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.addOnScrollListener(scrollListener)

        recyclerView.visibility = View.INVISIBLE
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        recyclerView.itemAnimator = null

        adapter = DelegationAdapter(Int.MAX_VALUE)
        recyclerView.adapter = adapter

        // Returning false lets RecyclerView still handle the touch, so the user's swipe works
        // while auto-scroll stops.
        recyclerView.setOnTouchListener { _, _ ->
            stopAutoScroll()
            false
        }

        updateMargins()
    }

    /**
     * Jumps to the first item whose exact class equals the given one; a subclass does not match.
     * If nothing matches, the position stays where it is.
     */
    fun scrollToViewModel(targetViewModelClass: Class<out ItemModel>) {
        val itemModels = adapter.items
        for (i in itemModels.indices)
            if (itemModels[i].javaClass == targetViewModelClass) {
                linearLayoutManager.scrollToPosition(i)
                break
            }
    }

    fun setCitySuggest(city: String) {
        citySuggestName.text = city
        citySuggestPlate.visibility = View.VISIBLE
    }

    override fun bindAdapter(baseWidget: DelegateBinding<*, *>) {
        // Called back by a widget through its update mediator. It republishes the models and
        // notifies this widget's page in the current lap and in the lap before it. For example,
        // with 3 widgets, base 1073741823 and index 1, the pages are 1073741824 and 1073741821.
        adapter.items = widgetViewModels

        val index = widgets.indexOf(baseWidget)
        adapter.notifyItemChanged(basePosition + index)
        adapter.notifyItemChanged(basePosition - widgets.size + index)
    }

    fun addWidgets(vararg widgetsArray: DelegateBinding<out ItemModel, out AdapterDelegate<ItemModel, DelegateViewHolder<ItemModel>>>)  {
        for (widget in widgetsArray) {
            adapter.addDelegate(widget.getAdapterDelegate())
            widget.setUpdateMediator(this)
            this.widgets.add(widget)
        }

        // Re-aligns basePosition to the new widget count before publishing the items.
        // onWidgetsAttached then calls onAttach on every widget, including ones added earlier.
        resetBasePosition()
        adapter.items = widgetViewModels
        indicatorDecoration.setPageCount(this.widgets.size)
        onWidgetsAttached()
    }

    fun getFirstWidgetType(): InformerType {
        return if (widgets.isEmpty()) InformerType.NONE else widgets[0].getInformerType()
    }

    fun hideCitySuggest() {
        citySuggestPlate.visibility = View.GONE
    }

    fun onWidgetsResumed() {
        for (widget in widgets)
            widget.onResume()
    }

    fun clearWidgets() {
        // Widgets get onDetach before the lists are emptied. The adapter's item list is cleared in
        // place.
        onWidgetsDetached()
        adapter.items.clear()
        widgets.clear()
    }

    fun onPause() {
        hide()
    }

    fun show() {
        // isRunning makes repeated show calls no-ops until hide runs.
        if (!isRunning) {
            isRunning = true
            recyclerView.visibility = View.VISIBLE
            for (widget in widgets)
                widget.onBind()
            scheduleInitialScroll()
        }
    }

    fun hide() {
        // Stops auto-scroll before hiding, so no posted tick scrolls an invisible pager.
        if (isRunning) {
            isRunning = false
            stopAutoScroll()
            recyclerView.visibility = View.INVISIBLE
            scrollListener.cancel()
            for (widget in widgets)
                widget.onPause()
        }
    }

    override fun refresh() {
        // Reorders the pages by priority and republishes the models. The indicator's page count
        // stays the same because the number of widgets does not change.
        Collections.sort(widgets, WidgetPriorityComparator())
        adapter.items = widgetViewModels
    }

    interface Callback {

        fun onCityDismissed()

        fun onCityConfirmed()
    }
}
