package ru.pelraro.portal.ui.main.widgets.delegated.weather.presenter

import ru.pelraro.portal.ui.main.widgets.delegated.weather.source.WeatherDataSource
import ru.pelraro.portal.ui.main.widgets.delegated.weather.source.WeatherDataSourceImpl

/**
 * Where the weather informer takes its weather from.
 */
typealias WeatherInformerPresenter = WeatherDataSource

/**
 * The weather informer's source backed by the weather interactor.
 */
typealias WeatherInformerPresenterImpl = WeatherDataSourceImpl
