/*
 * Turns a weather record's image string into a tinted drawable. The first run of digits followed
 * by ".png" in that string picks an entry of the weather icon resource array. The resolved icon is
 * then loaded and tinted with the caller's color. A resource id of 0 is the "no icon" signal and
 * ends with a null result.
 */
package ru.pelraro.portal.ui.main.widgets.arrangement

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import ru.pelraro.portal.R
import ru.pelraro.portal.model.WeatherData
import java.util.regex.Pattern

class WeatherIconProvider(private val context: Context) {
    private val iconPattern: Pattern

    init {
        iconPattern = Pattern.compile("[0-9]+\\.png")
    }

    /**
     * Returns 0 without reading the array when no "<digits>.png" occurs. For example, "x/12.png"
     * matches "12.png", which is cut to "12" and gives index 12. A digit run too long for an Int
     * throws, is caught, and keeps index 0.
     */
    private fun resolveIconId(weatherData: WeatherData): Int {
        val matcher = iconPattern.matcher(weatherData.image)
        if (!matcher.find())
            return 0
        // The number before ".png" is the index in the icon array; falls back to the first icon
        var iconIndex = 0
        try {
            val text = matcher.group()
            iconIndex = Integer.parseInt(text.substring(0, text.length - 4))
        } catch (ignored: NumberFormatException) {
        }
        val weatherIconResources = context.resources.obtainTypedArray(R.array.weather_icon_array)
        val resourceId = weatherIconResources.getResourceId(iconIndex, 0)
        // The typed array is read before being recycled, because it must not be used after
        // recycle.
        weatherIconResources.recycle()
        return resourceId
    }

    fun getWeatherIcon(context: Context, weatherData: WeatherData, color: Int): Drawable? {
        val iconId = resolveIconId(weatherData)
        if (iconId == 0)
            return null

        var icon = ContextCompat.getDrawable(context, iconId)
        // SRC_IN keeps the icon's alpha shape and replaces all of its pixels' color with the given
        // color.
        icon?.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
        return icon
    }
}
