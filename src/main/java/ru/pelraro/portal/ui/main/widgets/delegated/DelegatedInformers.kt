package ru.pelraro.portal.ui.main.widgets.delegated

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.pelraro.portal.R
import ru.pelraro.portal.services.analytics2.InformerType
import ru.pelraro.portal.ui.main.MainScreenHeightProvider
import ru.pelraro.portal.view.delegates.AdapterDelegate
import ru.pelraro.portal.view.delegates.DelegateBinding
import ru.pelraro.portal.view.delegates.DelegateViewHolder
import ru.pelraro.portal.view.delegates.ItemModel

/**
 * The informers carousel of the main screen, on top of [InformersController]: it knows every
 * informer it was given ([setDelegates]) and shows the ones the screen asks for, in that order.
 */
class DelegatedInformers {

    /** Also hears Yes and No on the city plate ([InformersController.Callback]). */
    interface Listener : InformersController.Callback {
        /** The user took hold of the carousel. */
        fun onInformerExpanded()

        /** The carousel came to rest again. */
        fun onInformerCollapsed()
    }

    private val controller = InformersController()
    private val delegates = LinkedHashMap<InformerType, DelegateBinding<*, *>>()
    private var listener: Listener? = null
    private var started = false

    /**
     * The informers shown now, in carousel order.
     */
    var visibleInformers: List<InformerType> = emptyList()
        private set

    fun attach(view: View, heightProvider: MainScreenHeightProvider) {
        controller.bind(view, heightProvider.screenLayout)
        view.findViewById<RecyclerView>(R.id.informers_recycler_view)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                private var dragging = false

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING && !dragging) {
                        dragging = true
                        listener?.onInformerExpanded()
                    } else if (newState == RecyclerView.SCROLL_STATE_IDLE && dragging) {
                        dragging = false
                        listener?.onInformerCollapsed()
                    }
                }
            })
    }

    fun setListener(listener: Listener) {
        this.listener = listener
        controller.callback = listener
    }

    /**
     * The informers that may be shown, each known by its [DelegateBinding.getInformerType].
     */
    fun setDelegates(vararg informers: DelegateBinding<*, *>) {
        delegates.clear()
        informers.forEach { delegates[it.informerType] = it }
    }

    /**
     * Shows the informers of the given types, in this order; types without an informer are left
     * out.
     */
    fun showInformers(items: List<InformerType>) {
        val shown = items.filter { delegates.containsKey(it) }.distinct()
        if (shown == visibleInformers) return
        controller.clearWidgets()
        visibleInformers = shown
        if (shown.isEmpty()) {
            controller.hide()
            return
        }
        controller.addWidgets(*shown.map { widget(it) }.toTypedArray())
        if (started) {
            controller.show()
            controller.onWidgetsResumed()
        }
    }

    /**
     * Scrolls the carousel to the informer whose item has this class.
     */
    fun showInformer(informerClass: Class<out ItemModel>) {
        controller.scrollToViewModel(informerClass)
    }

    /**
     * Puts the informer at the given place of the carousel (or moves it there) and scrolls to it.
     */
    fun setVisibleAnimated(informer: InformerType, position: Int) {
        val binding = delegates[informer] ?: return
        val items = visibleInformers.filter { it != informer }.toMutableList()
        items.add(position.coerceIn(0, items.size), informer)
        showInformers(items)
        controller.scrollToViewModel(binding.viewModel.javaClass)
    }

    /**
     * Lays the carousel out again for the current screen heights.
     */
    fun updateHeight() {
        controller.updateMargins()
    }

    /**
     * There is nothing to show: the carousel stops waiting and stays empty.
     */
    fun hideLoading() {
        showInformers(emptyList())
    }

    /**
     * Shows the city plate with this city under the informers, or hides it for null.
     */
    fun setCitySuggest(city: String?) {
        if (city == null) controller.hideCitySuggest() else controller.setCitySuggest(city)
    }

    /**
     * Takes away the prompt shown under the informers.
     */
    fun showFeedbackCancel() {
        controller.hideCitySuggest()
    }

    fun start() {
        started = true
        if (visibleInformers.isNotEmpty()) {
            controller.show()
            controller.onWidgetsResumed()
        }
    }

    fun stop() {
        started = false
        controller.hide()
    }

    fun release() {
        controller.clearWidgets()
        visibleInformers = emptyList()
    }

    @Suppress("UNCHECKED_CAST")
    private fun widget(type: InformerType) =
        delegates.getValue(type) as DelegateBinding<out ItemModel, out AdapterDelegate<ItemModel, DelegateViewHolder<ItemModel>>>
}
