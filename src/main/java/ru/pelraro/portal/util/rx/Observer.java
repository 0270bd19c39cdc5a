package ru.pelraro.portal.util.rx;

import io.reactivex.disposables.Disposable;

/**
 * {@link io.reactivex.Observer} written with the shortened names: {@code a(Disposable)}
 * (onSubscribe), {@code d_(T)} (onNext), {@code b(Throwable)} (onError) and {@code x_()}
 * (onComplete). In the presenters, b(Throwable) is ErrorPresenter's error route.
 */
public interface Observer<T> extends io.reactivex.Observer<T> {

    void a(Disposable d);

    void d_(T t);

    void b(Throwable e);

    void x_();

    @Override
    default void onSubscribe(Disposable d) {
        a(d);
    }

    @Override
    default void onNext(T t) {
        d_(t);
    }

    @Override
    default void onError(Throwable e) {
        b(e);
    }

    @Override
    default void onComplete() {
        x_();
    }

    /**
     * The given observer under the shortened names; null stays null.
     */
    static <T> Observer<T> wrap(final io.reactivex.Observer<T> observer) {
        if (observer == null || observer instanceof Observer) {
            return (Observer<T>) observer;
        }
        return new Observer<T>() {
            @Override
            public void a(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void d_(T t) {
                observer.onNext(t);
            }

            @Override
            public void b(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void x_() {
                observer.onComplete();
            }
        };
    }
}
