/*
 * Keeps the latest weather in a ValueHolder. save hands back the holder's asynchronous write as a
 * Completable, and load returns the holder's value as a Maybe, which WeatherRepository exposes as
 * the nearby result.
 */
package ru.pelraro.portal.data.weather;

import io.reactivex.Maybe;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.model.WeatherData;
import ru.pelraro.portal.util.ValueHolder;

public final class WeatherLocalDataSource {
    private final ValueHolder<WeatherData> cache;

    public WeatherLocalDataSource(ValueHolder<WeatherData> cache) {
        Intrinsics.checkParameterIsNotNull(cache, "cache");
        this.cache = cache;
    }

    public final io.reactivex.Completable save(WeatherData weatherData) {
        Intrinsics.checkParameterIsNotNull(weatherData, "weatherData");
        return cache.setValueAsync(weatherData);
    }

    public final Maybe<WeatherData> load() {
        return cache.observeValue();
    }
}
