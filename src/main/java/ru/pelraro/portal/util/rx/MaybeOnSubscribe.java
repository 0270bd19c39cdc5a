package ru.pelraro.portal.util.rx;

/**
 * {@link io.reactivex.MaybeOnSubscribe} whose subscribe is written as {@code a}; it receives the
 * emitter as a {@link MaybeEmitter}, so the body can use the shortened emitter names.
 */
public interface MaybeOnSubscribe<T> extends io.reactivex.MaybeOnSubscribe<T> {

    void a(MaybeEmitter<T> emitter) throws Exception;

    @Override
    default void subscribe(io.reactivex.MaybeEmitter<T> emitter) throws Exception {
        a(MaybeEmitter.wrap(emitter));
    }
}
