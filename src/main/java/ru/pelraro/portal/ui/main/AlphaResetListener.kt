package ru.pelraro.portal.ui.main

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Makes child views fully opaque again whenever they are attached or detached.
 */
class AlphaResetListener : RecyclerView.OnChildAttachStateChangeListener {

    /**
     * Reset on both attach and detach so a recycled view never keeps an earlier fade.
     */
    override fun onChildViewAttachedToWindow(view: View) {
        view.alpha = 1f
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        view.alpha = 1f
    }
}
