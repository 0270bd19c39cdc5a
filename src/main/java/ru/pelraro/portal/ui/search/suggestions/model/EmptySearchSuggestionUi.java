/*
 * Single-instance suggestion variant; with no equals override, identity comparison against
 * INSTANCE identifies it.
 */
package ru.pelraro.portal.ui.search.suggestions.model;

public final class EmptySearchSuggestionUi extends SearchSuggestionUi {
    public static final EmptySearchSuggestionUi INSTANCE = new EmptySearchSuggestionUi();

    private EmptySearchSuggestionUi() {
        super(null);
    }
}
