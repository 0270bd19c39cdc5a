/*
 * Maps a row count to whether it is above zero, shared as one stateless instance.
 */
package ru.pelraro.portal.data.favorites;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class PositiveCountMapper implements Function<Integer, Boolean> {

    public static final PositiveCountMapper INSTANCE = new PositiveCountMapper();

    PositiveCountMapper() {
    }

    @Override
    public final Boolean apply(Integer num) {
        Intrinsics.checkParameterIsNotNull(num, "it");
        // Zero or any negative count gives false.
        return num.intValue() > 0;
    }
}
