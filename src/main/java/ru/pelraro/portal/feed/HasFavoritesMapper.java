/*
 * Maps a count to whether it is positive, so 0 or a negative value gives false and 3 gives true.
 * apply casts its argument to Integer so the mapper can be passed to RxJava map.
 */
package ru.pelraro.portal.feed;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class HasFavoritesMapper<T, R> implements Function<T, R> {
    public static final HasFavoritesMapper INSTANCE = new HasFavoritesMapper();

    public final boolean hasFavorites(Integer it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return Intrinsics.compare(it.intValue(), 0) > 0;
    }

    @Override
    public Object apply(Object o) {
        return hasFavorites((Integer) o);
    }
}
