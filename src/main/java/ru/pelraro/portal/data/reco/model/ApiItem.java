/*
 * Gson model for one entry of the response's item list: a type tag plus a document body.
 * RecoFeedItemMapper maps only entries whose type equals "document" and logs the rest.
 */
package ru.pelraro.portal.data.reco.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class ApiItem {

    @SerializedName("data")
    private ApiDocument data;

    @SerializedName("type")
    private String type;

    public ApiDocument getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof ApiItem))
            return false;
        ApiItem apiItem = (ApiItem) o;
        return Objects.equals(data, apiItem.data) &&
                Objects.equals(type, apiItem.type);
    }

    @Override
    public int hashCode() {
        int result = data != null ? data.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ApiItem(data=" + data + ", type=" + type + ")";
    }
}
