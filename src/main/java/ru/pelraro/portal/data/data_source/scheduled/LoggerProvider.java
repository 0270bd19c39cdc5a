package ru.pelraro.portal.data.data_source.scheduled;

import android.content.ComponentCallbacks;

import c.d.b.j;
import c.d.b.q;

import ru.pelraro.portal.services.log.Logger;

/**
 * Looks up the Logger through the Koin context of the given ComponentCallbacks. The stored scope
 * name, qualifier and parameters form the lookup key.
 */
public final class LoggerProvider extends j implements c.d.a.a_2 {

    final ComponentCallbacks componentCallbacks;

    final String scopeName;

    final org.koin.b.f.b_2 koinQualifier;

    final c.d.a.a_2 parametersFactory;

    public LoggerProvider(ComponentCallbacks componentCallbacks, String scopeName, org.koin.b.f.b_2 koinQualifier, c.d.a.a_2
            parametersFactory) {

        super(0);

        this.componentCallbacks = componentCallbacks;

        this.scopeName = scopeName;

        this.koinQualifier = koinQualifier;

        this.parametersFactory = parametersFactory;
    }

    @Override
    public final Object a() {

        return org.koin.a.a.a.a_2.a(componentCallbacks).a().a(new org.koin.b.b.d_2(scopeName,
                q.a(Logger.class), koinQualifier, parametersFactory));
    }


}
