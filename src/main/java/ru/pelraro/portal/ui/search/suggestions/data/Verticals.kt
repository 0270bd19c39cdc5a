package ru.pelraro.portal.ui.search.suggestions.data

import ru.pelraro.portal.ui.search.suggestions.model.SuggestionTab

/**
 * The search verticals.
 */
object Verticals {

    /**
     * Every vertical, in the order the tabs show them.
     */
    fun defaultVerticals(): List<SuggestionTab> = SuggestionTab.values().toList()
}
