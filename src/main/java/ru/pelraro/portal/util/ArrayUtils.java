/*
 * Static helpers for int arrays and collections: linear scans for the largest and smallest int, a
 * varargs-to-list copy, and a null-or-empty check.
 */
package ru.pelraro.portal.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ArrayUtils {
    /**
     * Seeds with the first element and scans every element, so {3, 9, 2} gives 9; an empty array
     * throws rather than returning a sentinel.
     */
    public static int max(int[] array) {
        if (array.length == 0) {
            throw new IllegalArgumentException("Empty array is not allowed");
        }
        int result = array[0];
        for (int i : array) {
            if (i > result) {
                result = i;
            }
        }
        return result;
    }

    /**
     * Builds a new ArrayList in argument order, so the result can grow or shrink.
     */
    public static <T> List<T> asList(T... elements) {
        List<T> result = new ArrayList<>();
        Collections.addAll(result, elements);
        return result;
    }

    public static boolean isNullOrEmpty(Collection list) {
        return list == null || list.isEmpty();
    }

    /**
     * Same scan as max with the comparison reversed: {3, 9, 2} gives 2.
     */
    public static int min(int[] array) {
        if (array.length == 0) {
            throw new IllegalArgumentException("Empty array is not allowed");
        }
        int result = array[0];
        for (int i : array) {
            if (result > i) {
                result = i;
            }
        }
        return result;
    }
}
