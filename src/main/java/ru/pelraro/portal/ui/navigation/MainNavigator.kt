package ru.pelraro.portal.ui.navigation

/**
 * The main screen's name for the app [Navigator].
 */
typealias MainNavigator = Navigator
