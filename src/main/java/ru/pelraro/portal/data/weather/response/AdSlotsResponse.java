package ru.pelraro.portal.data.weather.response;

import com.google.gson.annotations.SerializedName;

/**
 * The weather informer that AdMailService's ad slot returns. WeatherDataMapper turns it into
 * WeatherData field by field; every value stays the raw string the server sent (null when absent).
 */
public final class AdSlotsResponse {
    @SerializedName("description")
    private String description;
    @SerializedName("degree")
    private String degree;
    @SerializedName("city")
    private String city;
    @SerializedName("humidity")
    private String humidity;
    @SerializedName("pressure")
    private String pressure;
    @SerializedName("wind_speed")
    private String windSpeed;
    @SerializedName("image")
    private String image;
    @SerializedName("url")
    private String url;

    public final String getDescription() {
        return description;
    }

    public final String getDegree() {
        return degree;
    }

    public final String getCity() {
        return city;
    }

    public final String getHumidity() {
        return humidity;
    }

    public final String getPressure() {
        return pressure;
    }

    public final String getWindSpeed() {
        return windSpeed;
    }

    public final String getImage() {
        return image;
    }

    public final String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "AdSlotsResponse(description=" + description + ", degree=" + degree + ", city=" + city
                + ", humidity=" + humidity + ", pressure=" + pressure + ", windSpeed=" + windSpeed
                + ", image=" + image + ", url=" + url + ")";
    }
}
