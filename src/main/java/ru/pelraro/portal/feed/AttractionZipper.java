/*
 * Joins two boolean results into one that is true only when both are true.
 * observeInformersCounters zips has-favorites with tutorial-needed through it to decide whether
 * the tutorial counter is reset before it is read.
 */
package ru.pelraro.portal.feed;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

final class AttractionZipper<T1, T2, R> implements BiFunction<Boolean, Boolean, Boolean> {
    public static final AttractionZipper INSTANCE = new AttractionZipper();

    @Override
    public final Boolean apply(Boolean hasFavorites,
                           Boolean shouldShowAttraction) {
        Intrinsics.checkParameterIsNotNull(hasFavorites, "hasFavorites");
        Intrinsics.checkParameterIsNotNull(shouldShowAttraction, "shouldShowAttraction");

        return hasFavorites && shouldShowAttraction;
    }
}
