package ru.pelraro.portal.data.city.api;

import com.google.gson.annotations.SerializedName;

/**
 * One city as the news server sends it: its geo id and display name.
 */
public final class ApiCity {
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
