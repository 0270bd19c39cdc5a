/*
 * Immutable suggestion variant carrying a text, a list of BoldTextCoordinates and a deletion flag,
 * with equality and hashing over all three fields in that order.
 */
package ru.pelraro.portal.ui.search.suggestions.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HistorySearchSuggestionUi extends SearchSuggestionUi {
    private final List<BoldTextCoordinates> boldTextCoordinates;
    /**
     * Part of equals and hashCode, so two otherwise equal entries that differ only in this flag
     * are distinct.
     */
    private final boolean isToBeDeleted;
    private final String text;

    public HistorySearchSuggestionUi(String str, List<BoldTextCoordinates> list, boolean toBeDeleted) {
        super(null);
        this.text = str;
        this.boldTextCoordinates = list;
        this.isToBeDeleted = toBeDeleted;
    }

    public final String getText() {
        return this.text;
    }

    public final List<BoldTextCoordinates> getBoldTextCoordinates() {
        return this.boldTextCoordinates;
    }

    public final boolean isToBeDeleted() {
        return this.isToBeDeleted;
    }

    public boolean equals(Object obj) {
        // Both text and the coordinate list may be null; Intrinsics.areEqual treats two nulls as
        // equal and otherwise calls equals, so the order of coordinates matters.
        if (this == obj || ((obj instanceof HistorySearchSuggestionUi) && Intrinsics.areEqual((Object) this.text, (Object) ((HistorySearchSuggestionUi) obj).text) && Intrinsics.areEqual(this.boldTextCoordinates, ((HistorySearchSuggestionUi) obj).boldTextCoordinates) && this.isToBeDeleted == ((HistorySearchSuggestionUi) obj).isToBeDeleted)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        String str = this.text;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        List list = this.boldTextCoordinates;
        int withCoordinates = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        boolean toBeDeleted = this.isToBeDeleted;
        // The flag adds 1 or 0 last; for example null text, a null list and a true flag give
        // ((0*31)+0)*31+1 = 1.
        int deletedHash = toBeDeleted ? 1 : 0;
        return withCoordinates + deletedHash;
    }

    public String toString() {
        return "HistorySearchSuggestionUi(text=" + this.text + ", boldTextCoordinates=" + this.boldTextCoordinates + ", isToBeDeleted=" + this.isToBeDeleted + ")";
    }
}
