package ru.pelraro.portal.ui.main.widgets.delegated.weather.view

import ru.pelraro.portal.ui.main.widgets.delegated.weather.adapter.WeatherWidgetViewModel

/**
 * The carousel item of the weather informer.
 */
typealias WeatherInformerView = WeatherWidgetViewModel
