/*
 * Stateless view helpers. They read one margin by Gravity side, set alpha with hardware-layer
 * switching before API 23, and resize layout params only on change. They also find first or last
 * visible item positions for RecyclerView layout managers. The position helpers share one pattern.
 * A staggered grid reports a position per span, and these are reduced with findMax or findMin. A
 * LinearLayoutManager, and so GridLayoutManager, which extends it, answers directly. Any other
 * manager throws IllegalArgumentException. Each position result is clamped to at least -1, the
 * value of RecyclerView.NO_POSITION.
 */
package ru.pelraro.portal.util

import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

object ViewUtils {
    /**
     * side must be a single Gravity constant; combined flags such as START or TOP fall to the else
     * branch and give 0, as do views whose params have no margins.
     */
    fun getMargin(view: View, side: Int): Int {
        val lp = view.layoutParams

        if (lp is ViewGroup.MarginLayoutParams) {
            return when (side) {
                Gravity.LEFT -> lp.leftMargin
                Gravity.RIGHT -> lp.rightMargin
                Gravity.TOP -> lp.topMargin
                Gravity.BOTTOM -> lp.bottomMargin
                Gravity.START -> lp.marginStart
                Gravity.END -> lp.marginEnd
                else -> 0
            }
        }
        return 0
    }

    fun setViewAlpha(view: View, alpha: Float) {
        // Before API 23 a view gets a hardware layer while its alpha is below 1, and the layer is
        // removed only when alpha is exactly 1f. Values above 1 change neither branch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (alpha < 1 && view.layerType != View.LAYER_TYPE_HARDWARE) {
                view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            } else if (alpha == 1f && view.layerType == View.LAYER_TYPE_HARDWARE) {
                view.setLayerType(View.LAYER_TYPE_NONE, null)
            }
        }

        view.alpha = alpha
    }

    /**
     * Sizes are truncated by toInt, so 120.7f becomes 120. Params are reassigned only when a value
     * changed, because setting layoutParams requests a new layout.
     */
    fun setViewSize(view: View, width: Float, height: Float) {
        val lp = view.layoutParams

        if (lp == null) {
            // A view with no params gets plain ViewGroup.LayoutParams, which carry no margins.
            view.layoutParams = ViewGroup.LayoutParams(width.toInt(), height.toInt())
        } else {
            var changed = false
            if (lp.width != width.toInt()) {
                lp.width = width.toInt()
                changed = true
            }
            if (lp.height != height.toInt()) {
                lp.height = height.toInt()
                changed = true
            }
            if (changed) {
                view.layoutParams = lp
            }
        }
    }

    fun getLastVisiblePosition(layoutManager: RecyclerView.LayoutManager): Int {
        val position = when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                // The array has one slot per span, and the grid fills in each span's last visible
                // position. For example, spans reporting [4, 7] give 7.
                val lastPositions = IntArray(layoutManager.spanCount)
                layoutManager.findLastVisibleItemPositions(lastPositions)
                findMax(lastPositions)
            }
            is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
            else -> throw IllegalArgumentException("Unknown LayoutManager")
        }
        // NO_POSITION is -1, so an empty list or no visible item returns -1, and no lower value
        // gets through.
        return Math.max(-1, position)
    }

    fun getLastCompletelyVisiblePosition(layoutManager: RecyclerView.LayoutManager): Int {
        val position =
            when (layoutManager) {
                is StaggeredGridLayoutManager -> {
                    val lastPositions = IntArray(layoutManager.spanCount)
                    layoutManager.findLastCompletelyVisibleItemPositions(lastPositions)
                    findMax(lastPositions)
                }
                is LinearLayoutManager -> layoutManager.findLastCompletelyVisibleItemPosition()
                else -> throw IllegalArgumentException("Unknown LayoutManager")
            }
        return Math.max(-1, position)
    }

    fun getFirstVisiblePosition(layoutManager: RecyclerView.LayoutManager): Int {
        val position = when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                // Filled with each span's first visible position, and the smallest is taken. A
                // span that reports -1 therefore makes the result -1, so [-1, 3] gives -1.
                val lastPositions = IntArray(layoutManager.spanCount)
                layoutManager.findFirstVisibleItemPositions(lastPositions)
                findMin(lastPositions)
            }
            is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
            else -> throw IllegalArgumentException("Unknown LayoutManager")
        }
        return Math.max(-1, position)
    }

    fun getFirstCompletelyVisiblePosition(layoutManager: RecyclerView.LayoutManager): Int {
        val position = when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                // Same reduction as above but counting only fully visible items, so [2, 5] gives
                // 2.
                val firstPositions = IntArray(layoutManager.spanCount)
                layoutManager.findFirstCompletelyVisibleItemPositions(firstPositions)
                findMin(firstPositions)
            }
            is LinearLayoutManager -> layoutManager.findFirstCompletelyVisibleItemPosition()
            else -> throw IllegalArgumentException("Unknown LayoutManager")
        }
        return Math.max(-1, position)
    }

    /**
     * The largest of the positions a staggered grid reports per span, or NO_POSITION for none.
     */
    private fun findMax(positions: IntArray): Int = positions.maxOrNull() ?: RecyclerView.NO_POSITION

    /**
     * The smallest of the positions a staggered grid reports per span, or NO_POSITION for none.
     */
    private fun findMin(positions: IntArray): Int = positions.minOrNull() ?: RecyclerView.NO_POSITION

}
