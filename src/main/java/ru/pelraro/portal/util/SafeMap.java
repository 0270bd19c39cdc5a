package ru.pelraro.portal.util;

import java.util.HashMap;
import java.util.concurrent.Callable;

/**
 * Every map access locks on the SafeMap instance, so puts and gets don't interleave.
 */
public final class SafeMap<KEY, VALUE> {
    private final HashMap<KEY, VALUE> map = new HashMap();

    public final b.a.b_2 putAsync(final KEY key, final VALUE value) {
        b.a.b_2 completable = b.a.b_2.a((Callable) new Callable<VALUE>() {
            @Override
            public final VALUE call() {
                synchronized (SafeMap.this) {
                    return SafeMap.this.map.put(key, value);
                }
            }
        });
        return completable;
    }

    public final b.a.l<VALUE> getAsync(final KEY key) {
        b.a.l maybe = b.a.l.a((b.a.o) new b.a.o() {
            @Override
            public final void a(b.a.m emitter) {
                synchronized (SafeMap.this) {
                    Object found = SafeMap.this.map.get(key);
                    // A key mapped to null and an absent key look the same: both take the empty
                    // branch.
                    if (found != null) {
                        emitter.a(found);
                    } else {
                        emitter.z_();
                    }
                }
            }
        });
        return maybe;
    }
}
