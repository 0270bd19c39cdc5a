package ru.pelraro.portal.feed;

import b.a.d.b_2;

import c.d.b.i;

final class AttractionZipper<T1, T2, R> implements b_2<Boolean, Boolean, Boolean> {
    public static final AttractionZipper INSTANCE = new AttractionZipper();

    @Override
    public final Boolean a(Boolean hasFavorites,
                           Boolean shouldShowAttraction) {
        i.b(hasFavorites, "hasFavorites");
        i.b(shouldShowAttraction, "shouldShowAttraction");

        // True only when the user has favorites and the tutorial is still needed. In
        // observeInformersCounters this triggers the tutorial reset.
        return hasFavorites && shouldShowAttraction;
    }
}
