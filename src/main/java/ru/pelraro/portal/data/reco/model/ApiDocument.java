/*
 * Gson model for one recommended document in the feed response. Gson fills the fields by
 * reflection from the annotated JSON keys, so a field can be renamed but its annotation string
 * must still match the key. redirect_url is parsed and counts in equality but has no getter.
 * equals and hashCode cover all seven fields with null-safe comparison, so two documents match
 * only when every field matches, including the picture list and the pixel object.
 */
package ru.pelraro.portal.data.reco.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class ApiDocument {

    @SerializedName("id")
    private String id;

    /**
     * RecoFeedItemMapper reads only the first entry's url and uses it as the preview image.
     */
    @SerializedName("pictures")
    private List<ApiPicture> pictures;

    /**
     * Holds the show and click pixel urls, which RecoFeedItemMapper copies into the feed item.
     */
    @SerializedName("pxt")
    private ApiDocumentPxt pxt;

    @SerializedName("redirect_url")
    private String redirectUrl;

    @SerializedName("snippet")
    private String snippet;

    @SerializedName("title")
    private String title;

    @SerializedName("url")
    private String url;

    public String getId() {
        return id;
    }

    public List<ApiPicture> getPictures() {
        return pictures;
    }

    public ApiDocumentPxt getPxt() {
        return pxt;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof ApiDocument))
            return false;
        ApiDocument that = (ApiDocument) o;
        return Objects.equals(id, that.id) &&
                Objects.equals(pictures, that.pictures) &&
                Objects.equals(pxt, that.pxt) &&
                Objects.equals(redirectUrl, that.redirectUrl) &&
                Objects.equals(snippet, that.snippet) &&
                Objects.equals(title, that.title) &&
                Objects.equals(url, that.url);
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with the factor 31, and a null field adds 0, so a
        // document with every field null hashes to 0.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (pictures != null ? pictures.hashCode() : 0);
        result = 31 * result + (pxt != null ? pxt.hashCode() : 0);
        result = 31 * result + (redirectUrl != null ? redirectUrl.hashCode() : 0);
        result = 31 * result + (snippet != null ? snippet.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ApiDocument(id=" + id + ", pictures=" + pictures + ", pxt=" + pxt + ", redirectUrl=" + redirectUrl + ", snippet=" + snippet + ", title=" + title + ", url=" + url + ")";
    }
}
