/*
 * Immutable suggestion variant holding two link strings and a text, compared field by field and
 * hashed in the order linkToNavigate, linkToShow, text.
 */
package ru.pelraro.portal.ui.search.suggestions.model;

import kotlin.jvm.internal.Intrinsics;

public final class SiteSearchSuggestionUi extends SearchSuggestionUi {
    private final String linkToNavigate;
    private final String linkToShow;
    private final String text;

    /**
     * All three parameters are Strings, so swapping the two links at a call site still compiles;
     * the order here is navigate, show, text.
     */
    public SiteSearchSuggestionUi(String linkToNavigate, String linkToShow, String text) {
        super(null);
        this.linkToNavigate = linkToNavigate;
        this.linkToShow = linkToShow;
        this.text = text;
    }

    public final String getLinkToNavigate() {
        return this.linkToNavigate;
    }

    public final String getLinkToShow() {
        return this.linkToShow;
    }

    public final String getText() {
        return this.text;
    }

    public boolean equals(Object obj) {
        // Any field mismatch, including null against non-null, makes the objects unequal.
        if (this == obj || ((obj instanceof SiteSearchSuggestionUi) && Intrinsics.areEqual((Object) this.linkToNavigate, (Object) ((SiteSearchSuggestionUi) obj).linkToNavigate) && Intrinsics.areEqual((Object) this.linkToShow, (Object) ((SiteSearchSuggestionUi) obj).linkToShow) && Intrinsics.areEqual((Object) this.text, (Object) ((SiteSearchSuggestionUi) obj).text))) {
            return true;
        }
        return false;
    }

    /**
     * Each null field contributes 0 and the running total is multiplied by 31 before each later
     * field is added, giving (navigate*31 + show)*31 + text.
     */
    public int hashCode() {
        String str = this.linkToNavigate;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String linkToShow = this.linkToShow;
        int withLinkToShow = (hashCode + (linkToShow != null ? linkToShow.hashCode() : 0)) * 31;
        String text = this.text;
        if (text != null) {
            i = text.hashCode();
        }
        return withLinkToShow + i;
    }

    public String toString() {
        return "SiteSearchSuggestionUi(linkToNavigate=" + this.linkToNavigate + ", linkToShow=" + this.linkToShow + ", text=" + this.text + ")";
    }
}
