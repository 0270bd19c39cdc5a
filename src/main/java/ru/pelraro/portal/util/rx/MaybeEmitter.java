package ru.pelraro.portal.util.rx;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

/**
 * {@link io.reactivex.MaybeEmitter} that also answers to the shortened names {@code a(T)}
 * (onSuccess) and {@code z_()} (onComplete).
 */
public interface MaybeEmitter<T> extends io.reactivex.MaybeEmitter<T> {

    default void a(T value) {
        onSuccess(value);
    }

    default void z_() {
        onComplete();
    }

    /**
     * Passes every call to the given emitter.
     */
    static <T> MaybeEmitter<T> wrap(final io.reactivex.MaybeEmitter<T> emitter) {
        if (emitter instanceof MaybeEmitter) {
            return (MaybeEmitter<T>) emitter;
        }
        return new MaybeEmitter<T>() {
            @Override
            public void onSuccess(T t) {
                emitter.onSuccess(t);
            }

            @Override
            public void onError(Throwable t) {
                emitter.onError(t);
            }

            @Override
            public void onComplete() {
                emitter.onComplete();
            }

            @Override
            public void setDisposable(Disposable d) {
                emitter.setDisposable(d);
            }

            @Override
            public void setCancellable(Cancellable c) {
                emitter.setCancellable(c);
            }

            @Override
            public boolean isDisposed() {
                return emitter.isDisposed();
            }

            @Override
            public boolean tryOnError(Throwable t) {
                return emitter.tryOnError(t);
            }
        };
    }
}
