/*
 * Caches the default display's size in pixels from the window manager; width and height stay 0
 * until update or refresh measures it, and they do not change on their own afterwards.
 */
package ru.pelraro.portal.resources

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

class ScreenSize(private val context: Context) {

    var width = 0
        private set
    var height = 0
        private set

    private fun measure() {
        val point = Point()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getSize(point)
        width = point.x
        height = point.y
    }

    fun update() {
        measure()
    }

    /**
     * The screen height in pixels, as of the last [refresh].
     */
    val screenHeight: Int
        get() = height

    /**
     * Measures the screen again.
     */
    fun refresh() {
        update()
    }
}
