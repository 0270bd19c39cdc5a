package ru.pelraro.portal.ui.main.background

import android.content.Context

/**
 * The background picker shown in a bottom sheet of the main screen.
 */
class BackgroundsView(context: Context) : BackgroundSelector(context) {

    /**
     * Shows and selects the backgrounds of [model]; call before the view is attached.
     */
    fun setModel(model: BackgroundsModel) {
        bind(model)
    }
}
