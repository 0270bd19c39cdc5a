/*
 * Holds a value that is handed out once as its initial value and as the fallback after that.
 * takeAndReset returns a lazy Single: each subscription takes the object's lock, emits the current
 * value, and switches to the fallback if that value equals the initial one. With initial A and
 * fallback B, the first subscription emits A and every later one emits B.
 */
package ru.pelraro.portal.util;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

public final class ResettableValue<T> {
    private final T initialValue;
    private final T fallbackValue;
    private T currentValue;

    public ResettableValue(T initialValue, T fallbackValue) {
        this.initialValue = initialValue;
        this.fallbackValue = fallbackValue;
        this.currentValue = this.initialValue;
    }

    // Emits the current value; once the initial value has been taken, the fallback value replaces it
    public final io.reactivex.Single<T> takeAndReset() {
        // The work runs per subscription, not when takeAndReset is called, so a Single that is
        // never subscribed changes nothing.
        io.reactivex.Single single = io.reactivex.Single.fromCallable((Callable) new Callable<T>() {
            @Override
            public final T call() {
                synchronized (ResettableValue.this) {
                    T taken = ResettableValue.this.currentValue;
                    // areEqual is a null-safe equals, so a null initial value is matched as well.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(ResettableValue.this.currentValue, ResettableValue.this.initialValue)) {
                        ResettableValue.this.currentValue = ResettableValue.this.fallbackValue;
                    }

                    return taken;
                }
            }
        });
        return single;
    }
}
