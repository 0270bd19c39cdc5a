package ru.pelraro.portal.data.data_source.scheduled;

import android.content.ComponentCallbacks;

import c.d.b.j;
import c.d.b.q;

/**
 * Looks up the SubscriptionManager through the Koin context of the given ComponentCallbacks, using
 * the stored scope name, qualifier and parameters.
 */
public final class SubscriptionManagerProvider extends j implements c.d.a.a_2 {

    final ComponentCallbacks componentCallbacks;

    final String scopeName;

    final org.koin.b.f.b_2 koinQualifier;

    final c.d.a.a_2 parametersFactory;

    public SubscriptionManagerProvider(ComponentCallbacks componentCallbacks, String scopeName,
                                       org.koin.b.f.b_2 koinQualifier, c.d.a.a_2
                                               parametersFactory) {

        super(0);

        this.componentCallbacks = componentCallbacks;

        this.scopeName = scopeName;

        this.koinQualifier = koinQualifier;

        this.parametersFactory = parametersFactory;
    }

    @Override
    public final Object a() {

        return org.koin.a.a.a.a_2.a(this.componentCallbacks).a().a(new org.koin.b.b.d_2(this.scopeName,
                q.a(SubscriptionManager.class), this.koinQualifier, this.parametersFactory));
    }
}
