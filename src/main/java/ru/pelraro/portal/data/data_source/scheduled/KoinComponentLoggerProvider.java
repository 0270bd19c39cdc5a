package ru.pelraro.portal.data.data_source.scheduled;

import c.d.b.j;
import c.d.b.q;

import ru.pelraro.portal.services.log.Logger;

/**
 * Resolves the Logger through the component's getKoin, for classes that are not
 * ComponentCallbacks, such as a BroadcastReceiver.
 */
public final class KoinComponentLoggerProvider extends j implements c.d.a.a_2 {


    final org.koin.g.a_2 koinComponent;

    final String scopeName;

    final org.koin.b.f.b_2 koinQualifier;

    final c.d.a.a_2 parametersFactory;

    public KoinComponentLoggerProvider(org.koin.g.a_2 koinComponent, String scopeName, org.koin.b.f.b_2 koinQualifier, c.d.a.a_2
            parametersFactory) {

        super(0);

        this.koinComponent = koinComponent;

        this.scopeName = scopeName;

        this.koinQualifier = koinQualifier;

        this.parametersFactory = parametersFactory;
    }

    @Override
    public final Object a() {

        return koinComponent.getKoin().a().a(new org.koin.b.b.d_2(scopeName,
                q.a(Logger.class), koinQualifier, parametersFactory));
    }
}
