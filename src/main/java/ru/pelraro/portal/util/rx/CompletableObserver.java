package ru.pelraro.portal.util.rx;

import io.reactivex.disposables.Disposable;

/**
 * {@link io.reactivex.CompletableObserver} written with the shortened names:
 * {@code a(Disposable)} (onSubscribe), {@code x_()} (onComplete) and {@code b(Throwable)} (onError).
 */
public interface CompletableObserver extends io.reactivex.CompletableObserver {

    void a(Disposable d);

    void x_();

    void b(Throwable e);

    @Override
    default void onSubscribe(Disposable d) {
        a(d);
    }

    @Override
    default void onComplete() {
        x_();
    }

    @Override
    default void onError(Throwable e) {
        b(e);
    }
}
