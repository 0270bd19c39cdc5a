package ru.pelraro.portal.util;

import java.util.concurrent.atomic.AtomicBoolean;

// Delivers each value that was set to the observer only once
public final class SingleEventLiveData<T> extends ru.pelraro.portal.util.lifecycle.MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean();

    @Override
    public void a(androidx.lifecycle.LifecycleOwner owner, final ru.pelraro.portal.util.lifecycle.Observer<? super T> observer) {
        // Each observer is wrapped, but the flag is shared, so with several observers only the
        // first one notified receives the value.
        super.a(owner, new ru.pelraro.portal.util.lifecycle.Observer<T>() {
            @Override
            public final void a(T it) {
                if (SingleEventLiveData.this.pending.compareAndSet(true, false)) {
                    observer.a(it);
                }

            }
        });
    }

    @Override
    public void b(T value) {
        // The flag is raised before the parent call so the wrapper finds it set.
        this.pending.set(true);
        super.b(value);
    }

}
