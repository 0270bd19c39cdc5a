/*
 * Suggestion variant holding one list of CompleteSuggestion values from the portal model, with
 * value equality over that list.
 */
package ru.pelraro.portal.ui.search.suggestions.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import ru.pelraro.portal.model.SearchSuggestions.CompleteSuggestion;

public final class CompleteSearchSuggestionUi extends SearchSuggestionUi {
    /**
     * May be null: nothing here checks it, equals treats two null lists as equal and hashCode maps
     * null to 0.
     */
    private final List<CompleteSuggestion> completes;

    public CompleteSearchSuggestionUi(List<CompleteSuggestion> list) {
        super(null);
        this.completes = list;
    }

    public final List<CompleteSuggestion> getCompletes() {
        return this.completes;
    }

    public boolean equals(Object obj) {
        // List equality is ordered and element-wise, so the same items in another order make the
        // two objects unequal.
        if (this == obj || ((obj instanceof CompleteSearchSuggestionUi) && Intrinsics.areEqual(this.completes, ((CompleteSearchSuggestionUi) obj).completes))) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        List list = this.completes;
        return list != null ? list.hashCode() : 0;
    }

    public String toString() {
        return "CompleteSearchSuggestionUi(completes=" + this.completes + ")";
    }
}
