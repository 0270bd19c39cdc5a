/*
 * Gson wrapper that unwraps the LinkInfo under the JSON key "data"; getData is null when that key
 * is absent.
 */
package ru.pelraro.portal.data.links;

import com.google.gson.annotations.SerializedName;

public class LinkResponse {
    @SerializedName("data")
    private LinkInfo data;

    public LinkInfo getData() {
        return this.data;
    }
}
