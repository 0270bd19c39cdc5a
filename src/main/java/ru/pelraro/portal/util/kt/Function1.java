package ru.pelraro.portal.util.kt;

/**
 * {@link kotlin.jvm.functions.Function1} whose invoke is written as {@code a}.
 */
public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {

    R a(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return a(p1);
    }
}
