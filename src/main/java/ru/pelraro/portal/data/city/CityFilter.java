/*
 * Maps a City to a Maybe: the shared empty City, compared with equals, becomes an empty Maybe, and
 * any other City is emitted as is. It is used as a stateless singleton.
 */
package ru.pelraro.portal.data.city;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.model.City;

final class CityFilter<T, R> implements Function {
    public static final CityFilter INSTANCE = new CityFilter();

    public final Maybe<City> toMaybe(City it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return Intrinsics.areEqual(it, City.Companion.getEmpty()) ? Maybe.empty() : Maybe.just(it);
    }

    @Override
    public Object apply(Object value) {
        return this.toMaybe((City) value);
    }
}
