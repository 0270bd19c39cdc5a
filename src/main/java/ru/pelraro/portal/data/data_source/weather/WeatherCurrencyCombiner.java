/*
 * Zip function that merges one weather value and one currency value into a loaded PulseData,
 * wrapping the weather in a one-element list. The shared combiner instance has no fields, so every
 * zip can reuse it.
 */
package ru.pelraro.portal.data.data_source.weather;

import kotlin.collections.CollectionsKt;

import ru.pelraro.portal.model.CurrencyRates;
import ru.pelraro.portal.model.PulseData;
import ru.pelraro.portal.model.WeatherData;
import ru.pelraro.portal.ui.main.widgets.LoadResult;

final class WeatherCurrencyCombiner<T1, T2, R> implements io.reactivex.functions.BiFunction<WeatherData, CurrencyRates, LoadResult<PulseData>> {

    public static final WeatherCurrencyCombiner combiner = new WeatherCurrencyCombiner<>();

    @Override
    public final LoadResult<PulseData> apply(WeatherData t1, CurrencyRates t2) {
        final PulseData pulseData = new PulseData(CollectionsKt.listOf(t1), t2);
        return new LoadResult<>(pulseData);
    }
}
