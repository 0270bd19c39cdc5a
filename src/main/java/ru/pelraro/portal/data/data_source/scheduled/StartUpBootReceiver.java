/*
 * Broadcast receiver that schedules portal widget updates when the boot-completed broadcast
 * arrives. As a KoinComponent it reaches the global Koin context, and its scheduler and logger
 * come from Lazy delegates that query Koin only on first use. onReceive opens or reuses the
 * "widget" scope before either delegate is read, so both lookups run while that scope is open, and
 * then closes the scope.
 */
package ru.pelraro.portal.data.data_source.scheduled;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.Lazy;
import kotlin.LazyKt;

import ru.pelraro.portal.services.log.Logger;

public final class StartUpBootReceiver extends BroadcastReceiver implements org.koin.standalone.KoinComponent {

    public static final Companion Companion = new Companion();

    private final Lazy portalWidgetUpdateScheduler$delegate;

    private final Lazy logger$delegate;

    public StartUpBootReceiver() {
        org.koin.core.scope.Scope koinQualifier = null;
        portalWidgetUpdateScheduler$delegate = LazyKt.lazy(new PortalWidgetUpdateSchedulerProvider(this, "", koinQualifier,
                org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
        logger$delegate = LazyKt.lazy(new KoinComponentLoggerProvider(this, "", koinQualifier, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
    }

    private PortalWidgetScheduler getPortalWidgetUpdateScheduler()
    {
        return (PortalWidgetScheduler) portalWidgetUpdateScheduler$delegate.getValue();
    }

    private Logger getLogger()
    {
        return (Logger) logger$delegate.getValue();
    }

    @Override
    public org.koin.core.KoinContext getKoin() {
        // Uses the KoinComponent default implementation, which returns the global Koin context.
        return org.koin.standalone.KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Any other action, or a null intent, is ignored; a null intent yields a null action,
        // which equals rejects.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent != null ? intent.getAction() : null)) {
                org.koin.core.scope.Scope scope = this.getKoin().getOrCreateScope("widget");

                getLogger().logTagged(TAG, "Schedule portal widget updates on boot completed");
                getPortalWidgetUpdateScheduler().scheduleUpdates();
                scope.close();
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }

    private static final String TAG = "StartUpBootReceiver";
}
