/*
 * Gson model for one picture of a document, holding a url and a pixel size. Only url has a getter;
 * width and height are parsed and count in equals and hashCode.
 */
package ru.pelraro.portal.data.reco.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class ApiPicture {

    @SerializedName("url")
    private String url;

    /**
     * Both are primitives, so a missing key leaves 0.
     */
    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof ApiPicture))
            return false;
        ApiPicture that = (ApiPicture) o;
        return Objects.equals(url, that.url) &&
                width == that.width &&
                height == that.height;
    }

    @Override
    public int hashCode() {
        int result = url != null ? url.hashCode() : 0;
        // Example: url null, width 100 and height 50 give (0 * 31 + 100) * 31 + 50 = 3150.
        result = 31 * result + width;
        result = 31 * result + height;
        return result;
    }

    @Override
    public String toString() {
        return "ApiPicture(url=" + url + ", width=" + width + ", height=" + height + ")";
    }
}
