/*
 * Supplies weather records as an RxJava Observable stream.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.weather.source;

import io.reactivex.Observable;

import ru.pelraro.portal.model.WeatherData;

public interface WeatherDataSource {
    Observable<WeatherData> observeWeather();
}
