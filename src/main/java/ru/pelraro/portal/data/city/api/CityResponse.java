package ru.pelraro.portal.data.city.api;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of news/v2/getMyCity: the city nearest to the given coordinates. The server answers 404
 * when no city is near, so a parsed response normally has one.
 */
public final class CityResponse {
    @SerializedName("city")
    private ApiCity city;

    public ApiCity getCity() {
        return city;
    }
}
