/*
 * Gson model for a document's pair of pixel urls, show and click, which RecoFeedItemMapper copies
 * into each feed item. Equality and hashing compare both strings null-safely.
 */
package ru.pelraro.portal.data.reco.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class ApiDocumentPxt {

    @SerializedName("click")
    private String click;

    @SerializedName("show")
    private String show;

    public String getClick() {
        return click;
    }

    public String getShow() {
        return show;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof ApiDocumentPxt))
            return false;
        ApiDocumentPxt that = (ApiDocumentPxt) o;
        return Objects.equals(click, that.click) &&
                Objects.equals(show, that.show);
    }

    @Override
    public int hashCode() {
        // Example: with click null and show "a" the hash is 31 * 0 + 97 = 97.
        int result = click != null ? click.hashCode() : 0;
        result = 31 * result + (show != null ? show.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ApiDocumentPxt(click=" + click + ", show=" + show + ")";
    }
}
