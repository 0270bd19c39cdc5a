/*
 * Builds the PulsarAndFavsCount that observeInformersCounters emits from its two zipped counts.
 */
package ru.pelraro.portal.feed;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.model.PulsarAndFavsCount;

final class InformersCountersZipper<T1, T2, R> implements BiFunction<Integer, Integer, PulsarAndFavsCount> {

    public static final InformersCountersZipper INSTANCE = new InformersCountersZipper();

    @Override
    public final PulsarAndFavsCount apply(Integer pulsarCount, Integer favoritesCount) {
        Intrinsics.checkParameterIsNotNull(pulsarCount, "pulsarCount");
        Intrinsics.checkParameterIsNotNull(favoritesCount, "favoritesCount");

        // The order is kept as received: the tutorial counter comes first and the favorites count
        // second.
        return new PulsarAndFavsCount(pulsarCount, favoritesCount);
    }
}
