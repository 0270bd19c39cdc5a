package ru.pelraro.portal.ui.main.widgets.delegated.weather.source;

import b.a.q;

import ru.pelraro.portal.model.WeatherData;

/**
 * Supplies the weather stream that the weather widget presenter loads from.
 */
public interface WeatherDataSource {
    q<WeatherData> observeWeather();
}
