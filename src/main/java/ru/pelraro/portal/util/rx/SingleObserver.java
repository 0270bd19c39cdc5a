package ru.pelraro.portal.util.rx;

import io.reactivex.disposables.Disposable;

/**
 * {@link io.reactivex.SingleObserver} written with the shortened names: {@code a(Disposable)}
 * (onSubscribe), {@code c_(T)} (onSuccess) and {@code b(Throwable)} (onError).
 */
public interface SingleObserver<T> extends io.reactivex.SingleObserver<T> {

    void a(Disposable d);

    void c_(T t);

    void b(Throwable e);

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
}
