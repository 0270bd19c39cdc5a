package ru.pelraro.portal.ui.main.widgets.delegated.horoscope

/**
 * The horoscope informer of the main screen's carousel.
 */
typealias HoroscopeInformer = HoroscopeWidget
