package ru.pelraro.portal.ui.widget;

import android.content.Context;

public interface WidgetLifecycle {
    /**
     * Handles widget add action to start schedule updates and log needed analytics info
     */
    void onWidgetEnabled();

    /**
     * Starts an update now, outside the schedule.
     */
    void requestUpdate(Context context);

    /**
     * Handles widget remove action to stop scheduled updates and log needed analytics info
     */
    void onWidgetDisabled();
}
