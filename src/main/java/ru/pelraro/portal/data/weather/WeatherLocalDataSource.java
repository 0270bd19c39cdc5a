package ru.pelraro.portal.data.weather;

import b.a.l;

import c.d.b.i;

import ru.pelraro.portal.model.WeatherData;
import ru.pelraro.portal.util.ValueHolder;

/**
 * Weather cache. save writes through the holder; load returns the holder's observed value rather
 * than a one-off read.
 */
public final class WeatherLocalDataSource {
    private final ValueHolder<WeatherData> cache;

    public WeatherLocalDataSource(ValueHolder<WeatherData> cache) {
        i.b(cache, "cache");
        this.cache = cache;
    }

    public final b.a.b_2 save(WeatherData weatherData) {
        i.b(weatherData, "weatherData");
        return cache.setValueAsync(weatherData);
    }

    public final l<WeatherData> load() {
        return cache.observeValue();
    }
}
