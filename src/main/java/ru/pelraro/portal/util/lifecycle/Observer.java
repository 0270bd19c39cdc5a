package ru.pelraro.portal.util.lifecycle;

/**
 * {@link androidx.lifecycle.Observer} whose onChanged is written as {@code a}.
 */
public interface Observer<T> extends androidx.lifecycle.Observer<T> {

    void a(T t);

    @Override
    default void onChanged(T t) {
        a(t);
    }

    /**
     * Passes each value to the given observer.
     */
    static <T> Observer<T> wrap(final androidx.lifecycle.Observer<T> observer) {
        if (observer instanceof Observer) {
            return (Observer<T>) observer;
        }
        return new Observer<T>() {
            @Override
            public void a(T t) {
                observer.onChanged(t);
            }
        };
    }
}
