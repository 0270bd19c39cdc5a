/*
 * Stateful view model fixed to weather data; all of its state and behaviour come from
 * StatefulViewModel.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.weather.adapter;

import ru.pelraro.portal.model.WeatherData;
import ru.pelraro.portal.ui.main.widgets.delegated.stateful.adapter.StatefulViewModel;

public final class WeatherWidgetViewModel extends StatefulViewModel<WeatherData> {
}
