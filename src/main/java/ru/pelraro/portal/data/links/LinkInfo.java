/*
 * Gson model of a link with a description and a url; it has no setters, so the fields come only
 * from deserialisation and stay null when a key is absent.
 */
package ru.pelraro.portal.data.links;

import com.google.gson.annotations.SerializedName;

public class LinkInfo {
    @SerializedName("description")
    private String description;
    @SerializedName("url")
    private String url;

    public String getDescription() {
        return this.description;
    }

    public String getUrl() {
        return this.url;
    }
}
