/*
 * Zero-argument function that resolves a Logger from Koin, reaching the Koin context through an
 * Android ComponentCallbacks object, such as a Service, rather than through a KoinComponent.
 * invoke packs the stored scope name, the Logger class, the qualifier and the parameter factory
 * into an InstanceRequest and returns the registry's result untyped. JobSchedulerService wraps it
 * in a Lazy and casts the result to Logger.
 */
package ru.pelraro.portal.data.data_source.scheduled;

import android.content.ComponentCallbacks;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ru.pelraro.portal.services.log.Logger;

public final class LoggerProvider extends Lambda implements kotlin.jvm.functions.Function0 {

    final ComponentCallbacks componentCallbacks;

    final String scopeName;

    final org.koin.core.scope.Scope koinQualifier;

    final kotlin.jvm.functions.Function0 parametersFactory;

    public LoggerProvider(ComponentCallbacks componentCallbacks, String scopeName, org.koin.core.scope.Scope koinQualifier, kotlin.jvm.functions.Function0
            parametersFactory) {

        super(0);

        this.componentCallbacks = componentCallbacks;

        this.scopeName = scopeName;

        this.koinQualifier = koinQualifier;

        this.parametersFactory = parametersFactory;
    }

    @Override
    public final Object invoke() {

        return org.koin.android.ext.android.ComponentCallbacksExtKt.getKoin(componentCallbacks).getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest(scopeName,
                Reflection.getOrCreateKotlinClass(Logger.class), koinQualifier, parametersFactory));
    }


}
