/*
 * Supplies the PortalWidgetScheduler as a zero-argument Kotlin function whose invoke asks the Koin
 * container for it. scheduleWidgetUpdate wraps it in a local lazy delegate and reads it at once,
 * so resolution happens while the widget scope it opened is still open.
 */
package ru.pelraro.portal.ui.activity;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ru.pelraro.portal.data.data_source.scheduled.PortalWidgetScheduler;

public final class WidgetSchedulerInjection extends Lambda implements Function0 {
    final ComponentCallbacks thisInject;
    final String named;
    final org.koin.core.scope.Scope qualifier;
    final Function0 parameters;

    public WidgetSchedulerInjection(ComponentCallbacks thisInject, String named, org.koin.core.scope.Scope qualifier, Function0 parameters) {
        super(0);
        this.thisInject = thisInject;
        this.named = named;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks callbacks = this.thisInject;
        // The stored name, scope and parameter supplier are forwarded with the scheduler's class.
        return org.koin.android.ext.android.ComponentCallbacksExtKt.getKoin(callbacks).getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest(this.named, Reflection.getOrCreateKotlinClass(PortalWidgetScheduler.class), this.qualifier, this.parameters));
    }
}
