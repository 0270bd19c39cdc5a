package ru.pelraro.portal.feed;

import b.a.d.f;

import c.d.b.i;

final class HasFavoritesMapper<T, R> implements f<T, R> {
    public static final HasFavoritesMapper INSTANCE = new HasFavoritesMapper();

    /**
     * Maps the favorites count to whether any favorites exist, meaning the count is above 0.
     */
    public final boolean hasFavorites(Integer it) {
        i.b(it, "it");
        return i.a(it.intValue(), 0) > 0;
    }

    @Override
    public Object b(Object o) {
        return hasFavorites((Integer) o);
    }
}
