package ru.pelraro.portal.util;

import java.util.Arrays;
import java.util.List;

/**
 * Array helpers in the form Kotlin's array extensions have.
 */
public final class ArraysCompat {

    private ArraysCompat() {
    }

    /**
     * A fixed-size list view of the array, as Kotlin's Array.asList: writes to the array show in
     * the list. Callers that need their own list pass a copy.
     */
    public static <T> List<T> asList(T[] array) {
        return Arrays.asList(array);
    }
}
