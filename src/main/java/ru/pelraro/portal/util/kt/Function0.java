package ru.pelraro.portal.util.kt;

/**
 * {@link kotlin.jvm.functions.Function0} whose invoke is written as {@code a}.
 */
public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {

    R a();

    @Override
    default R invoke() {
        return a();
    }
}
