/*
 * Marker interface for widget views, with a retry callback.
 */
package ru.pelraro.portal.ui.main.widgets;

public interface WidgetView<WIDGET_DATA> {

    interface Callback<WIDGET_DATA> {

        void onRetry();
    }
}
