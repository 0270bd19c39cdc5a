package ru.pelraro.portal.feed;

import b.a.d.b_2;

import c.d.b.i;

import ru.pelraro.portal.model.PulsarAndFavsCount;

final class InformersCountersZipper<T1, T2, R> implements b_2<Integer, Integer, PulsarAndFavsCount> {

    public static final InformersCountersZipper INSTANCE = new InformersCountersZipper();

    @Override
    public final PulsarAndFavsCount a(Integer pulsarCount, Integer favoritesCount) {
        i.b(pulsarCount, "pulsarCount");
        i.b(favoritesCount, "favoritesCount");

        // Order matters: pulsarCount is the tutorial limit and favoritesCount is the favorites
        // count, as zipped in observeInformersCounters.
        return new PulsarAndFavsCount(pulsarCount, favoritesCount);
    }
}
