package ru.pelraro.portal.ui.main.background

/**
 * The main screen's name for the backgrounds model: the chosen background and the list to pick
 * from.
 */
typealias BackgroundsModel = BackgroundManager
