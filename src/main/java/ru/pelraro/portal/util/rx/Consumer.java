package ru.pelraro.portal.util.rx;

/**
 * {@link io.reactivex.functions.Consumer} whose accept is written as {@code c}.
 */
public interface Consumer<T> extends io.reactivex.functions.Consumer<T> {

    void c(T t) throws Exception;

    @Override
    default void accept(T t) throws Exception {
        c(t);
    }
}
