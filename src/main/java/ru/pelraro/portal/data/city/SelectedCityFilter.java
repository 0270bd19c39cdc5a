/*
 * Applied after CityZipper when the saved selection is read back. The shared empty City, found by
 * equals, becomes an empty Maybe, and any other City is emitted unchanged. It is a stateless
 * singleton.
 */
package ru.pelraro.portal.data.city;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.model.City;

final class SelectedCityFilter<T, R> implements Function {
    public static final SelectedCityFilter INSTANCE = new SelectedCityFilter();

    public final Maybe<City> toMaybe(City it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return Intrinsics.areEqual(it, City.Companion.getEmpty()) ? Maybe.empty() : Maybe.just(it);
    }

    @Override
    public Object apply(Object value) {
        return toMaybe((City)value);
    }
}
