package ru.pelraro.portal.ui.main.widgets.delegated.weather

/**
 * The weather informer of the main screen's carousel.
 */
typealias WeatherInformer = WeatherWidget
