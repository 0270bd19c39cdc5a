package ru.pelraro.portal.ui.main.widgets.delegated.horoscope.view

import ru.pelraro.portal.ui.main.widgets.delegated.horoscope.model.HoroscopeViewModel

/**
 * The carousel item of the horoscope informer.
 */
typealias HoroscopeInformerView = HoroscopeViewModel
