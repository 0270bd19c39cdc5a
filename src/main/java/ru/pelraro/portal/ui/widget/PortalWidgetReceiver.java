package ru.pelraro.portal.ui.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import kotlin.jvm.internal.Reflection;

import ru.pelraro.portal.data.data_source.scheduled.PortalWidgetScheduler;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics2.WidgetLifecycleEvents;

/**
 * The home-screen widget's provider. AppWidgetHelper addresses the widgets through this class.
 * Adding the first widget and removing the last one go to WidgetLifecycle (analytics and the
 * update schedule); every system update request starts an update at once.
 */
public final class PortalWidgetReceiver extends AppWidgetProvider implements org.koin.standalone.KoinComponent {

    @Override
    public org.koin.core.KoinContext getKoin() {
        return org.koin.standalone.KoinComponent.DefaultImpls.getKoin(this);
    }

    private <T> T get(Class<T> type) {
        return type.cast(getKoin().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("",
                Reflection.getOrCreateKotlinClass(type), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())));
    }

    private WidgetLifecycle lifecycle() {
        return new WidgetLifecycleImpl(get(PortalWidgetScheduler.class), get(EventLogger.class), get(WidgetLifecycleEvents.class));
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        lifecycle().onWidgetEnabled();
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        lifecycle().requestUpdate(context);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        lifecycle().onWidgetDisabled();
    }
}
