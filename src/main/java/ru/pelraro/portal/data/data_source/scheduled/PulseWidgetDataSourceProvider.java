/*
 * Deferred Koin lookup of a BaseDataSource, reaching the Koin context through an Android
 * ComponentCallbacks. The request names only the erased class BaseDataSource, so the registry
 * cannot tell type arguments apart. JobSchedulerService casts the untyped result to
 * BaseDataSource<LoadResult<PulseData>>, and the type argument is not checked at that cast. The
 * lookup runs when the Lazy is first read, in onCreate.
 */
package ru.pelraro.portal.data.data_source.scheduled;

import android.content.ComponentCallbacks;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ru.pelraro.portal.data.data_source.BaseDataSource;

public final class PulseWidgetDataSourceProvider extends Lambda implements kotlin.jvm.functions.Function0 {

    final ComponentCallbacks componentCallbacks;

    final String scopeName;

    final org.koin.core.scope.Scope koinQualifier;

    final kotlin.jvm.functions.Function0 parametersFactory;

    public PulseWidgetDataSourceProvider(ComponentCallbacks componentCallbacks,
                                         String scopeName, org.koin.core.scope.Scope koinQualifier,
                                         kotlin.jvm.functions.Function0 parametersFactory) {

        super(0);

        this.componentCallbacks = componentCallbacks;

        this.scopeName = scopeName;

        this.koinQualifier = koinQualifier;

        this.parametersFactory = parametersFactory;
    }

    @Override
    public final Object invoke() {

        return org.koin.android.ext.android.ComponentCallbacksExtKt.getKoin(this.componentCallbacks).getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest(this.scopeName,
                Reflection.getOrCreateKotlinClass(BaseDataSource.class), this.koinQualifier, this.parametersFactory));

    }
}
