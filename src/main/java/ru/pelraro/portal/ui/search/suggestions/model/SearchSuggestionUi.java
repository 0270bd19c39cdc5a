package ru.pelraro.portal.ui.search.suggestions.model;

/**
 * Holds no state of its own. Each subclass defines its own equality and hash.
 */
public abstract class SearchSuggestionUi {
    private SearchSuggestionUi() {
    }

    // Subclasses always pass null as the marker.
    public SearchSuggestionUi(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }
}
