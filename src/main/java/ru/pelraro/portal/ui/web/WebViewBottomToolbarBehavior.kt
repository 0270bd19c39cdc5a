package ru.pelraro.portal.ui.web

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

/**
 * Behavior of the web screen's bottom bar, set from fragment_web_view.xml: scrolling the page
 * down slides the bar out below the screen, scrolling up slides it back.
 */
class WebViewBottomToolbarBehavior(context: Context, attrs: AttributeSet) :
    CoordinatorLayout.Behavior<View>(context, attrs) {

    /**
     * While false the bar is kept out of the way: page scrolls no longer move it. WebViewFragment
     * clears it while the keyboard covers the bottom of the screen.
     */
    var isShown = true

    private var isHidden = false

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean = isShown && axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        if (dy > 0) {
            hideLayout(child)
        } else if (dy < 0) {
            showLayout(child)
        }
    }

    /**
     * Slides [view] back to its place at the bottom.
     */
    fun showLayout(view: View) {
        if (!isHidden) return
        isHidden = false
        slideTo(view, 0f)
    }

    /**
     * Slides [view] down by its own height, out of the screen.
     */
    fun hideLayout(view: View) {
        if (isHidden) return
        isHidden = true
        slideTo(view, view.height.toFloat())
    }

    private fun slideTo(view: View, translationY: Float) {
        view.animate().cancel()
        view.animate().translationY(translationY).setDuration(ANIMATION_DURATION_MS).start()
    }

    private companion object {
        const val ANIMATION_DURATION_MS = 200L
    }
}
