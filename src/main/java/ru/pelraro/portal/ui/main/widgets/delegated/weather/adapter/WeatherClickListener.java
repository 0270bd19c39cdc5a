/*
 * Marker interface: a loadable view of weather data that adds no members of its own.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.weather.adapter;

import ru.pelraro.portal.ui.main.widgets.delegated.loadable.LoadableView;

public interface WeatherClickListener extends LoadableView<ru.pelraro.portal.model.WeatherData> {
}
