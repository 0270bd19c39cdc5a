package ru.pelraro.portal.services.push;

import android.content.ComponentCallbacks;

import c.d.a.a_2;
import c.d.b.j;
import c.d.b.q;

import org.koin.b.b.d_2;
import org.koin.b.f.b_2;

/**
 * Looks up a PushHandler through the Koin instance bound to the given component. It uses the
 * stored scope id, qualifier and parameters.
 */
public final class PresenterFactory extends j implements a_2 {
    
    final ComponentCallbacks $this_bindScope;
    final b_2 $qualifier;
    final String $scopeId;
    final a_2 $scopeSource;
    
    public PresenterFactory(ComponentCallbacks callbacks, String scopeId, b_2 qualifier, a_2 scopeSource) {
        super(0);
        this.$this_bindScope = callbacks;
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
        Object provider = org.koin.a.a.a.a_2.a(this.$this_bindScope).a().a(new d_2(scopeId, q.a(PushHandler.class), qualifier, scopeSource));
        return provider;
    }
}
