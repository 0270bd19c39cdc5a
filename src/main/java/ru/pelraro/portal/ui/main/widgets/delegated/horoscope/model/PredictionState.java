/*
 * Immutable value holding one prediction's title, description, url and icon resource id, with
 * equality and hashing over all four fields. One shared EMPTY instance is reached through
 * Companion.getEMPTY(). HoroscopeViewHolder compares against it by reference, so only that exact
 * instance counts as empty there.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.horoscope.model;

import java.util.Objects;

public final class PredictionState {
    public static final Companion Companion = new Companion();
    private static final PredictionState EMPTY = new PredictionState("", "", "", 0);
    private final String title;
    private final String description;
    private final String url;
    private final int iconRes;

    public PredictionState(String title, String description, String url, int iconRes) {
        this.title = title;
        this.description = description;
        this.url = url;
        this.iconRes = iconRes;
    }

    public final String getTitle() {
        return title;
    }

    public final String getDescription() {
        return description;
    }

    public final String getUrl() {
        return url;
    }

    public final int getIconRes() {
        return iconRes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PredictionState)) {
            return false;
        }
        PredictionState other = (PredictionState) o;
        // Null fields compare equal to null through Objects.equals.
        return Objects.equals(title, other.title)
                && Objects.equals(description, other.description)
                && Objects.equals(url, other.url)
                && iconRes == other.iconRes;
    }

    @Override
    public int hashCode() {
        // Folds the fields as ((t*31 + d)*31 + u)*31 + icon, with null hashing to 0. With all
        // three strings null and iconRes 5, the result is 5. Overflow wraps silently.
        int result = Objects.hashCode(title) * 31;
        result = (result + Objects.hashCode(description)) * 31;
        return (result + Objects.hashCode(url)) * 31 + iconRes;
    }

    @Override
    public String toString() {
        return "PredictionState(title=" + title + ", description=" + description + ", url=" + url + ", iconRes=" + iconRes + ")";
    }

    /**
     * Holds only the accessor for EMPTY, and its private constructor leaves the static Companion
     * field as the one instance.
     */
    public static final class Companion {
        private Companion() {}

        public final PredictionState getEMPTY() {
            return EMPTY;
        }
    }
}
