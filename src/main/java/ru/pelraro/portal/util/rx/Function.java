package ru.pelraro.portal.util.rx;

/**
 * {@link io.reactivex.functions.Function} whose apply is written as {@code b}.
 */
public interface Function<T, R> extends io.reactivex.functions.Function<T, R> {

    R b(T t) throws Exception;

    @Override
    default R apply(T t) throws Exception {
        return b(t);
    }
}
