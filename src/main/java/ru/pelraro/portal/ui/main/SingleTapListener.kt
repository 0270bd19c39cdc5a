package ru.pelraro.portal.ui.main

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Reports every single tap-up as handled.
 */
class SingleTapListener : GestureDetector.SimpleOnGestureListener() {

    /**
     * Returning true reports each single tap as consumed by this listener.
     */
    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        return true
    }
}
