package ru.pelraro.portal.ui.main.widgets.delegated.currency

/**
 * The currency rates informer of the main screen's carousel.
 */
typealias CurrencyInformer = CurrencyWidget
