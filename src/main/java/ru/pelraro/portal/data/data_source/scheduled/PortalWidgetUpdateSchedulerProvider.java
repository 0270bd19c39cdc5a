/*
 * Deferred lookup of the PortalWidgetScheduler. When invoked, it asks the KoinComponent's registry
 * for an instance of that class under the stored scope name, qualifier and parameter factory, and
 * returns it untyped. StartUpBootReceiver passes it to LazyKt.lazy, so the lookup happens only
 * when the scheduler is first needed, after the receiver has opened its widget scope.
 */
package ru.pelraro.portal.data.data_source.scheduled;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PortalWidgetUpdateSchedulerProvider extends Lambda implements kotlin.jvm.functions.Function0 {


    final org.koin.standalone.KoinComponent koinComponent;

    final String scopeName;

    final org.koin.core.scope.Scope koinQualifier;

    final kotlin.jvm.functions.Function0 parametersFactory;

    public PortalWidgetUpdateSchedulerProvider(org.koin.standalone.KoinComponent koinComponent, String scopeName, org.koin.core.scope.Scope koinQualifier, kotlin.jvm.functions.Function0
            parametersFactory) {

        super(0);

        this.koinComponent = koinComponent;

        this.scopeName = scopeName;

        this.koinQualifier = koinQualifier;

        this.parametersFactory = parametersFactory;
    }

    @Override
    public final Object invoke() {

        return koinComponent.getKoin().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest(scopeName,
                Reflection.getOrCreateKotlinClass(PortalWidgetScheduler.class), koinQualifier, parametersFactory));
    }
}
