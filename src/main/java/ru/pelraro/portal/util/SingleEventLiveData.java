/*
 * setValue raises one shared pending flag before delivering, and each wrapped observer clears it
 * atomically on delivery. A value therefore reaches at most one observer, and it is not replayed
 * when an observer re-subscribes.
 */
package ru.pelraro.portal.util;

import java.util.concurrent.atomic.AtomicBoolean;

// Delivers each value that was set to the observer only once
public final class SingleEventLiveData<T> extends androidx.lifecycle.MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean();

    @Override
    public void observe(androidx.lifecycle.LifecycleOwner owner, final androidx.lifecycle.Observer<? super T> observer) {
        super.observe(owner, new androidx.lifecycle.Observer<T>() {
            @Override
            public final void onChanged(T it) {
                // compareAndSet lets exactly one onChanged through per setValue; with two
                // observers the second gets nothing.
                if (SingleEventLiveData.this.pending.compareAndSet(true, false)) {
                    observer.onChanged(it);
                }

            }
        });
    }

    @Override
    public void setValue(T value) {
        this.pending.set(true);
        super.setValue(value);
    }

}
