/*
 * Zero-argument function that asks the container of a KoinComponent for ClientEvents.
 * InstallReferrerReceiver wraps it in a lazy and uses the result to build the receiver event it
 * logs.
 */
package ru.pelraro.portal.services.referrer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.instance.InstanceRequest;
import org.koin.core.scope.Scope;

import ru.pelraro.portal.services.analytics2.ClientEvents;

public final class ReferrerEventFactoryProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    
    /**
     * Source of the container; the receiver passes itself.
     */
    final org.koin.standalone.KoinComponent $koinComponent;
    final Scope $qualifier;
    final String $scopeId;
    final Function0 $scopeSource;
    
    public ReferrerEventFactoryProvider(org.koin.standalone.KoinComponent koinComponent, String scopeId, Scope qualifier, Function0 scopeSource) {
        super(0);
        this.$koinComponent = koinComponent;
        this.$scopeId = scopeId;
        this.$qualifier = qualifier;
        this.$scopeSource = scopeSource;
    }
    
    /**
     * Returns the registry's result as Object, which getReferrerEventFactory casts to
     * ClientEvents; the lookup repeats on each call.
     */
    @Override
    public final Object invoke() {
        String scopeId = this.$scopeId;
        Scope qualifier = this.$qualifier;
        Function0 scopeSource = this.$scopeSource;
        Object provider = this.$koinComponent.getKoin().getInstanceRegistry().resolve(new InstanceRequest(scopeId, Reflection.getOrCreateKotlinClass(ClientEvents.class), qualifier, scopeSource));
        return provider;
    }
}
