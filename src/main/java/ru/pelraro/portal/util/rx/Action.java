package ru.pelraro.portal.util.rx;

/**
 * {@link io.reactivex.functions.Action} whose run is written as {@code a}.
 */
public interface Action extends io.reactivex.functions.Action {

    void a() throws Exception;

    @Override
    default void run() throws Exception {
        a();
    }
}
