package ru.pelraro.portal.ui.widget;

import android.content.Context;

/**
 * The widget scope's handle on the home-screen widgets (di/WidgetModuleKt builds it from the
 * application context): the AppWidgetHelper that the Kotlin widget module registers, under the
 * name the Java module and ScheduledRepository use.
 */
public class WidgetManager extends AppWidgetHelper {
    public WidgetManager(Context context) {
        super(context);
    }
}
