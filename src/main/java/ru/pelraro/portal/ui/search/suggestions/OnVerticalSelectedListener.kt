package ru.pelraro.portal.ui.search.suggestions

/**
 * Told when the user picks a search vertical tab.
 */
typealias OnVerticalSelectedListener = SuggestionsTabAdapter.OnVerticalSelectedListener
