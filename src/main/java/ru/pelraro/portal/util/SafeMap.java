/*
 * Wraps a HashMap whose reads and writes run only when the returned Rx sources are subscribed,
 * each under this SafeMap's lock. putAsync completes after storing the pair; getAsync emits the
 * stored value, or completes empty.
 */
package ru.pelraro.portal.util;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class SafeMap<KEY, VALUE> {
    private final HashMap<KEY, VALUE> map = new HashMap();

    public final io.reactivex.Completable putAsync(final KEY key, final VALUE value) {
        // The previous value that put returns is dropped, because a Completable carries no value.
        io.reactivex.Completable completable = io.reactivex.Completable.fromCallable((Callable) new Callable<VALUE>() {
            @Override
            public final VALUE call() {
                // Locking on this instance makes a put on one thread visible to a later get on
                // another.
                synchronized (SafeMap.this) {
                    return SafeMap.this.map.put(key, value);
                }
            }
        });
        return completable;
    }

    public final io.reactivex.Maybe<VALUE> getAsync(final KEY key) {
        io.reactivex.Maybe maybe = io.reactivex.Maybe.create((io.reactivex.MaybeOnSubscribe) new io.reactivex.MaybeOnSubscribe() {
            @Override
            public final void subscribe(io.reactivex.MaybeEmitter emitter) {
                synchronized (SafeMap.this) {
                    Object found = SafeMap.this.map.get(key);
                    // An absent key and a key stored with null both complete empty and cannot be
                    // told apart.
                    if (found != null) {
                        emitter.onSuccess(found);
                    } else {
                        emitter.onComplete();
                    }
                }
            }
        });
        return maybe;
    }
}
