/*
 * Value object pairing pasted text with a flag for whether the search came from a widget. The text
 * must be non-null, and equals and hashCode cover both fields.
 */
package ru.pelraro.portal.ui.main;

import kotlin.jvm.internal.Intrinsics;

public final class SearchInfo {
    private final String pastedText;
    private final boolean fromWidget;

    public final String getPastedText() {
        return this.pastedText;
    }

    public final boolean getFromWidget() {
        return this.fromWidget;
    }

    public SearchInfo(String pastedText, boolean fromWidget) {
        // A null text fails the Kotlin check before any field is set.
        Intrinsics.checkParameterIsNotNull(pastedText, "pastedText");
        this.pastedText = pastedText;
        this.fromWidget = fromWidget;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SearchInfo) {
                SearchInfo searchInfo = (SearchInfo) obj;
                if (Intrinsics.areEqual(this.pastedText, searchInfo.pastedText)) {
                    if (fromWidget == searchInfo.fromWidget) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Text hash times 31, plus 1 when fromWidget and 0 otherwise. For example, text "a" from a
     * widget gives 97·31+1 = 3008.
     */
    public final int hashCode() {
        String text = this.pastedText;
        int hashCode = (text != null ? text.hashCode() : 0) * 31;
        boolean widget = this.fromWidget;
        if (widget) {
            widget = true;
        }
        return hashCode + (widget ? 1 : 0);
    }

    public final String toString() {
        return "SearchInfo(pastedText=" + this.pastedText + ", fromWidget=" + this.fromWidget + ")";
    }
}
