/*
 * Zero-argument function that fetches a ConsoleLogger from the Koin container of an Android
 * component. PushMessagingService wraps it in a lazy, so the lookup waits until the logger is
 * first used.
 */
package ru.pelraro.portal.services.push;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.instance.InstanceRequest;
import org.koin.core.scope.Scope;

import ru.pelraro.portal.services.log.ConsoleLogger;

public final class ConsoleLoggerFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    
    final ComponentCallbacks $this_bindScope;
    final Scope $qualifier;
    final String $scopeId;
    final Function0 $scopeSource;
    
    public ConsoleLoggerFactory(ComponentCallbacks callbacks, String scopeId, Scope qualifier, Function0 scopeSource) {
        // The argument to Lambda is the arity, zero to match Function0.
        super(0);
        this.$this_bindScope = callbacks;
        this.$scopeId = scopeId;
        this.$qualifier = qualifier;
        this.$scopeSource = scopeSource;
    }
    
    /**
     * Every call queries the instance registry again with the stored scope id, qualifier and
     * parameter supplier; the enclosing lazy is what caches the result.
     */
    @Override
    public final Object invoke() {
        String scopeId = this.$scopeId;
        Scope qualifier = this.$qualifier;
        Function0 scopeSource = this.$scopeSource;
        Object provider = org.koin.android.ext.android.ComponentCallbacksExtKt.getKoin(this.$this_bindScope).getInstanceRegistry().resolve(new InstanceRequest(scopeId, Reflection.getOrCreateKotlinClass(ConsoleLogger.class), qualifier, scopeSource));
        return provider;
    }
}
