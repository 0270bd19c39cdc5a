/*
 * Negates a boolean for RxJava map, and apply casts its argument to Boolean. observeTutorialNeeded
 * uses it to turn the visible flag into the needed flag.
 */
package ru.pelraro.portal.feed;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class InvertBooleanMapper<T, R> implements Function<T, R> {
    public static final InvertBooleanMapper INSTANCE = new InvertBooleanMapper();

    public final boolean negate(Boolean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return !it;
    }

    @Override
    public Object apply(Object o) {
        return negate((Boolean) o);
    }
}
