package ru.pelraro.portal.error;

import c.d.b.j;
import c.d.b.q;

import ru.pelraro.portal.services.log.Logger;

/**
 * Each call to a() does a fresh Koin lookup of Logger with the stored name, qualifier and
 * parameters. The lookup uses koinComponent's own container.
 */
public final class LoggerLazyInitializer
        extends j implements c.d.a.a_2 {
    final org.koin.g.a_2 koinComponent;
    final org.koin.b.f.b_2 qualifier;
    final String name;
    final c.d.a.a_2 parameters;

    public LoggerLazyInitializer(org.koin.g.a_2 koinComponent,
                                 String name,
                                 org.koin.b.f.b_2 qualifier,
                                 c.d.a.a_2 parameters) {
        super(0);
        this.koinComponent = koinComponent;
        this.name = name;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object a() {
        org.koin.b.b_2 koin = koinComponent.getKoin();
        return koin.a().a(new org.koin.b.b.d_2(name, q.a(Logger.class), qualifier, parameters));
    }
}
