package ru.pelraro.portal.data.data_source.scheduled;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import c.f_2;
import c.g_2;

import ru.pelraro.portal.services.log.Logger;

public final class StartUpBootReceiver extends BroadcastReceiver implements org.koin.g.a_2 {

    public static final Companion Companion = new Companion();

    private final f_2 portalWidgetUpdateScheduler$delegate;

    private final f_2 logger$delegate;

    /**
     * The providers receive this receiver as the component, so their lookups go through getKoin
     * below.
     */
    public StartUpBootReceiver() {
        org.koin.b.f.b_2 koinQualifier = null;
        portalWidgetUpdateScheduler$delegate = g_2.a(new PortalWidgetUpdateSchedulerProvider(this, "", koinQualifier,
                org.koin.b.c.b_2.a()));
        logger$delegate = g_2.a(new KoinComponentLoggerProvider(this, "", koinQualifier, org.koin.b.c.b_2.a()));
    }

    private PortalWidgetScheduler getPortalWidgetUpdateScheduler()
    {
        return (PortalWidgetScheduler) portalWidgetUpdateScheduler$delegate.a();
    }

    private Logger getLogger()
    {
        return (Logger) logger$delegate.a();
    }

    @Override
    public org.koin.b.b_2 getKoin() {
        return org.koin.g.a_2.a_3.a(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Only the boot-completed action triggers work. A null intent or any other action is
        // ignored.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent != null ? intent.getAction() : null)) {
                // The "widget" scope is fetched before scheduling, and a() is called on it only
                // after scheduleUpdates returns.
                org.koin.b.f.b_2 scope = this.getKoin().a("widget");

                getLogger().logTagged(TAG, "Schedule portal widget updates on boot completed");
                getPortalWidgetUpdateScheduler().scheduleUpdates();
                scope.a();
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }

    private static final String TAG = "StartUpBootReceiver";
}
