package ru.pelraro.portal.util.kt;

/**
 * {@link kotlin.Lazy} that also answers to the shortened name {@code a()} for getValue.
 */
public interface Lazy<T> extends kotlin.Lazy<T> {

    default T a() {
        return getValue();
    }

    /**
     * Passes getValue and isInitialized to the given lazy value.
     */
    static <T> Lazy<T> wrap(final kotlin.Lazy<T> lazy) {
        if (lazy instanceof Lazy) {
            return (Lazy<T>) lazy;
        }
        return new Lazy<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }

            @Override
            public String toString() {
                return lazy.toString();
            }
        };
    }
}
