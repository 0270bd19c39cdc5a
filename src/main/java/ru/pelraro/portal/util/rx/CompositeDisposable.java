package ru.pelraro.portal.util.rx;

import io.reactivex.disposables.Disposable;

/**
 * A {@link io.reactivex.disposables.CompositeDisposable} (which is final) behind the shortened
 * names {@code a(Disposable)} (add) and {@code c()} (clear).
 */
public final class CompositeDisposable {
    private final io.reactivex.disposables.CompositeDisposable disposables =
            new io.reactivex.disposables.CompositeDisposable();

    /**
     * Adds the disposable; it is disposed at once if this container was disposed.
     */
    public boolean add(Disposable disposable) {
        return disposables.add(disposable);
    }

    /**
     * Disposes every held disposable and keeps the container usable.
     */
    public void clear() {
        disposables.clear();
    }

    /**
     * Disposes every held disposable and every one added later.
     */
    public void dispose() {
        disposables.dispose();
    }

    public boolean a(Disposable disposable) {
        return add(disposable);
    }

    public void c() {
        clear();
    }
}
