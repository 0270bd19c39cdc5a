package ru.pelraro.portal.data.data_source.scheduled;

import android.content.ComponentCallbacks;

import c.d.b.j;
import c.d.b.q;

import ru.pelraro.portal.data.data_source.BaseDataSource;

/**
 * Looks up the BaseDataSource through the Koin context of the given ComponentCallbacks. The fields
 * only hold the arguments for that lookup.
 */
public final class PulseWidgetDataSourceProvider extends j implements c.d.a.a_2 {

    final ComponentCallbacks componentCallbacks;

    final String scopeName;

    final org.koin.b.f.b_2 koinQualifier;

    final c.d.a.a_2 parametersFactory;

    public PulseWidgetDataSourceProvider(ComponentCallbacks componentCallbacks,
                                         String scopeName, org.koin.b.f.b_2 koinQualifier,
                                         c.d.a.a_2 parametersFactory) {

        super(0);

        this.componentCallbacks = componentCallbacks;

        this.scopeName = scopeName;

        this.koinQualifier = koinQualifier;

        this.parametersFactory = parametersFactory;
    }

    @Override
    public final Object a() {

        // The key is the raw BaseDataSource class, so the generic type is not part of it, and the
        // caller's cast relies on that.
        return org.koin.a.a.a.a_2.a(this.componentCallbacks).a().a(new org.koin.b.b.d_2(this.scopeName,
                q.a(BaseDataSource.class), this.koinQualifier, this.parametersFactory));

    }
}
