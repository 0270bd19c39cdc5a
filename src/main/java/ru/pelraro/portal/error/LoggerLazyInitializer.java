/*
 * Zero-argument function that BaseErrorAction wraps in a lazy holder: when invoked, it resolves a
 * Logger from the Koin context of the stored component, using the stored name, scope and parameter
 * supplier.
 */
package ru.pelraro.portal.error;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ru.pelraro.portal.services.log.Logger;

public final class LoggerLazyInitializer
        extends Lambda implements kotlin.jvm.functions.Function0 {
    final org.koin.standalone.KoinComponent koinComponent;
    final org.koin.core.scope.Scope qualifier;
    final String name;
    final kotlin.jvm.functions.Function0 parameters;

    public LoggerLazyInitializer(org.koin.standalone.KoinComponent koinComponent,
                                 String name,
                                 org.koin.core.scope.Scope qualifier,
                                 kotlin.jvm.functions.Function0 parameters) {
        // Arity 0 matches the Function0 contract.
        super(0);
        this.koinComponent = koinComponent;
        this.name = name;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // The Koin context is fetched on each call, so resolution uses whatever context the
        // component returns at that moment.
        org.koin.core.KoinContext koin = koinComponent.getKoin();
        return koin.getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest(name, Reflection.getOrCreateKotlinClass(Logger.class), qualifier, parameters));
    }
}
