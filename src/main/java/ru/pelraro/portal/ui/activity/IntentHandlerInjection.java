/*
 * Supplies the IntentHandler as a zero-argument Kotlin function. invoke asks the Koin container,
 * found through the stored ComponentCallbacks, for an IntentHandler. The activity holds it lazily,
 * so the first lookup happens in onCreate when the launch intent is resolved.
 */
package ru.pelraro.portal.ui.activity;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class IntentHandlerInjection extends Lambda implements Function0 {
    final ComponentCallbacks thisInject;
    final String named;
    final org.koin.core.scope.Scope qualifier;
    final Function0 parameters;

    public IntentHandlerInjection(ComponentCallbacks thisInject, String named, org.koin.core.scope.Scope qualifier, Function0 parameters) {
        super(0);
        this.thisInject = thisInject;
        this.named = named;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks callbacks = this.thisInject;
        // Name, scope and parameter supplier are passed through exactly as given to the
        // constructor.
        return org.koin.android.ext.android.ComponentCallbacksExtKt.getKoin(callbacks).getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest(this.named, Reflection.getOrCreateKotlinClass(IntentHandler.class), this.qualifier, this.parameters));
    }
}
