package ru.pelraro.portal.ui.main.widgets.delegated.currency.view

/**
 * The carousel item of the currency informer.
 */
typealias CurrencyInformerView = CurrencyItem
