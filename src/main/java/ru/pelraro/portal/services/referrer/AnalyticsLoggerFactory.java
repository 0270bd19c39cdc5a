package ru.pelraro.portal.services.referrer;

import c.d.a.a_2;
import c.d.b.j;
import c.d.b.q;

import org.koin.b.b.d_2;
import org.koin.b.f.b_2;

import ru.pelraro.portal.services.analytics.EventLogger;

/**
 * Looks up an EventLogger through the given component's Koin instance. It uses the stored scope
 * id, qualifier and parameters.
 */
public final class AnalyticsLoggerFactory extends j implements a_2 {
    
    final org.koin.g.a_2 $koinComponent;
    final b_2 $qualifier;
    final String $scopeId;
    final a_2 $scopeSource;
    
    public AnalyticsLoggerFactory(org.koin.g.a_2 koinComponent, String scopeId, b_2 qualifier, a_2 scopeSource) {
        super(0);
        this.$koinComponent = koinComponent;
        this.$scopeId = scopeId;
        this.$qualifier = qualifier;
        this.$scopeSource = scopeSource;
    }
    
    /**
     * Each call performs a fresh lookup and returns the result without a cast.
     */
    @Override
    public final Object a() {
        String scopeId = this.$scopeId;
        b_2 qualifier = this.$qualifier;
        a_2 scopeSource = this.$scopeSource;
        Object provider = this.$koinComponent.getKoin().a().a(new d_2(scopeId, q.a(EventLogger.class), qualifier, scopeSource));
        return provider;
    }
}
