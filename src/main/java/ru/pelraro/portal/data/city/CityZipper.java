/*
 * Combines a stored city id and name into a City and serves as the zip function when the selected
 * city is read back. A blank name gives the shared empty City whatever the id holds.
 */
package ru.pelraro.portal.data.city;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.model.City;

final class CityZipper<T1, T2, R> implements BiFunction<String, String, City> {
    public static final CityZipper INSTANCE = new CityZipper();

    // An empty stored name stands for "no city selected".
    @Override
    public final City apply(String cityId, String cityName) {
        Intrinsics.checkParameterIsNotNull(cityId, "cityId");
        Intrinsics.checkParameterIsNotNull(cityName, "cityName");
        return cityName.length() == 0 ? City.Companion.getEmpty() : new City(cityId, cityName);
    }
}
