/*
 * Wraps AppWidgetManager for the portal widget receiver. It lists the receiver's installed widget
 * ids, reads a widget's current width from its options bundle and pushes RemoteViews updates to a
 * given id. Every call goes through the one manager and ComponentName built at construction, so
 * each id query refers to the same receiver class.
 */
package ru.pelraro.portal.ui.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Configuration;
import android.widget.RemoteViews;

public class AppWidgetHelper {
    private final AppWidgetManager appWidgetManager;
    private final ComponentName componentName;
    private final Context context;

    public AppWidgetHelper(Context context) {
        this.appWidgetManager = AppWidgetManager.getInstance(context);
        this.componentName = new ComponentName(context, "ru.pelraro.portal.ui.widget.PortalWidgetReceiver");
        this.context = context;
    }

    /**
     * Landscape reads the max-width option and every other orientation reads the min-width option.
     * These option values are in dp, and a missing key yields 0.
     */
    int getWidgetWidth(int widgetId) {
        int option;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            option = appWidgetManager.getAppWidgetOptions(widgetId).getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
        }else {
            option = appWidgetManager.getAppWidgetOptions(widgetId).getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        }
        return option;
    }

    void updateWidget(int widgetId, RemoteViews remoteViews) {
        appWidgetManager.updateAppWidget(widgetId, remoteViews);
    }

    public boolean hasWidgets() {
        return getWidgetIds().length > 0;
    }

    /**
     * Returns ids from AppWidgetManager for every added PortalWidgetReceiver
     * Wrapper to AppWidgetManager.getAppWidgetIds()
     *
     * @return array of existed PortalWidgetReceiver ids
     * @see AppWidgetManager#getAppWidgetIds(ComponentName)
     */
    int[] getWidgetIds() {
        return appWidgetManager.getAppWidgetIds(componentName);
    }
}
