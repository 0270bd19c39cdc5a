package ru.pelraro.portal.util.rx;

import io.reactivex.disposables.Disposable;

/**
 * {@link io.reactivex.MaybeObserver} written with the shortened names: {@code a(Disposable)}
 * (onSubscribe), {@code c_(T)} (onSuccess), {@code b(Throwable)} (onError) and {@code x_()}
 * (onComplete).
 */
public interface MaybeObserver<T> extends io.reactivex.MaybeObserver<T> {

    void a(Disposable d);

    void c_(T t);

    void b(Throwable e);

    void x_();

    @Override
    default void onSubscribe(Disposable d) {
        a(d);
    }

    @Override
    default void onSuccess(T t) {
        c_(t);
    }

    @Override
    default void onError(Throwable e) {
        b(e);
    }

    @Override
    default void onComplete() {
        x_();
    }
}
