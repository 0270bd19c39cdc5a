/*
 * Gson-filled holder of a single string read from the "text" JSON key, compared and hashed by that
 * string, with null hashing to 0.
 */
package ru.pelraro.portal.ui.search.suggestions.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class NowSearchingSuggestionApi {
    /**
     * Left null when the key is missing, since nothing else in the class assigns it.
     */
    @SerializedName("text")
    private String text;

    public final String getText() {
        return this.text;
    }

    public boolean equals(Object obj) {
        if (this == obj || ((obj instanceof NowSearchingSuggestionApi) && Intrinsics.areEqual((Object) this.text, (Object) ((NowSearchingSuggestionApi) obj).text))) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        String str = this.text;
        return str != null ? str.hashCode() : 0;
    }

    public String toString() {
        return "NowSearchingSuggestionApi(text=" + this.text + ")";
    }
}
