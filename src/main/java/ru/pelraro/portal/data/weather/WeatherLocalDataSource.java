package ru.pelraro.portal.data.weather;

import io.reactivex.Maybe;

import ru.pelraro.portal.util.Intrinsics;

import ru.pelraro.portal.model.WeatherData;
import ru.pelraro.portal.util.ValueHolder;

/**
 * Weather cache. save writes through the holder; load returns the holder's observed value rather
 * than a one-off read.
 */
public final class WeatherLocalDataSource {
    private final ValueHolder<WeatherData> cache;

    public WeatherLocalDataSource(ValueHolder<WeatherData> cache) {
        Intrinsics.b(cache, "cache");
        this.cache = cache;
    }

    public final io.reactivex.Completable save(WeatherData weatherData) {
        Intrinsics.b(weatherData, "weatherData");
        return cache.setValueAsync(weatherData);
    }

    public final Maybe<WeatherData> load() {
        return cache.observeValue();
    }
}
