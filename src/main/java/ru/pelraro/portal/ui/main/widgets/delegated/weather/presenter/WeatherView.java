/*
 * Presenter contract for the weather informer: loading, retrying, and opening a weather record.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.weather.presenter;

import ru.pelraro.portal.model.WeatherData;
import ru.pelraro.portal.view.delegates.Informer;

public interface WeatherView extends Informer {
    void loadWeather();

    void retry();

    void showWeather(WeatherData widgetData);
}
