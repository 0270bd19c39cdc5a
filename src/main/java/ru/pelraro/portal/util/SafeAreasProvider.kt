package ru.pelraro.portal.util

/**
 * The top safe area of the screen (status bar, display cutout) as the main screen asks for it.
 */
typealias SafeAreasProvider = StatusBarInsets
