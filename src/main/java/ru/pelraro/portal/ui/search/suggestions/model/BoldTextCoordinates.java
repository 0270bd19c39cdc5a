/*
 * Immutable pair of int offsets compared and hashed by value, so lists of them held by suggestion
 * models compare element by element.
 */
package ru.pelraro.portal.ui.search.suggestions.model;

public final class BoldTextCoordinates {
    private final int start;
    private final int end;

    public BoldTextCoordinates(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public final int getStart() {
        return this.start;
    }

    public final int getEnd() {
        return this.end;
    }

    public boolean equals(Object obj) {
        if (!(this == obj || (obj instanceof BoldTextCoordinates) && this.start == ((BoldTextCoordinates) obj).start && this.end == ((BoldTextCoordinates) obj).end)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: (2, 5) hashes to 2*31+5 = 67; (1, 0) and (0, 31) both give 31.
        return (this.start * 31) + this.end;
    }

    public String toString() {
        return "BoldTextCoordinates(start=" + this.start + ", end=" + this.end + ")";
    }
}
