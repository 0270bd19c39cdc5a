/*
 * Holds one weather report as eight non-null strings: description, degree, city, humidity,
 * pressure, windSpeed, image and url. Readings such as degree and pressure are kept as text, so
 * nothing here parses them or checks units. The constructor rejects null for each field, and
 * equals, hashCode and toString take all eight into account in declaration order. description has
 * no accessor in this class, yet it still decides equality, so two reports that differ only in
 * description are unequal.
 */
package ru.pelraro.portal.model;

import kotlin.jvm.internal.Intrinsics;

public final class WeatherData {
    private final String description;
    private final String degree;
    private final String city;
    private final String humidity;
    private final String pressure;
    private final String windSpeed;
    private final String image;
    private final String url;

    public final String getDegree() {
        return this.degree;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getHumidity() {
        return this.humidity;
    }

    public final String getPressure() {
        return this.pressure;
    }

    public final String getWindSpeed() {
        return this.windSpeed;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Every argument is null-checked before the first assignment, so a failure throws with no
     * field set. Empty strings are accepted.
     */
    public WeatherData(String description, String degree, String city, String humidity, String pressure, String windSpeed, String image, String url) {
        Intrinsics.checkParameterIsNotNull(description, "description");
        Intrinsics.checkParameterIsNotNull(degree, "degree");
        Intrinsics.checkParameterIsNotNull(city, "city");
        Intrinsics.checkParameterIsNotNull(humidity, "humidity");
        Intrinsics.checkParameterIsNotNull(pressure, "pressure");
        Intrinsics.checkParameterIsNotNull(windSpeed, "windSpeed");
        Intrinsics.checkParameterIsNotNull(image, "image");
        Intrinsics.checkParameterIsNotNull(url, "url");
        this.description = description;
        this.degree = degree;
        this.city = city;
        this.humidity = humidity;
        this.pressure = pressure;
        this.windSpeed = windSpeed;
        this.image = image;
        this.url = url;
    }

    /**
     * The same reference returns true. Otherwise the other object must be a WeatherData, and the
     * eight fields are compared in order through areEqual, stopping at the first mismatch.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WeatherData) {
                WeatherData weatherData = (WeatherData) other;
                return Intrinsics.areEqual((Object) this.description, (Object) weatherData.description) &&
                        Intrinsics.areEqual((Object) this.degree, (Object) weatherData.degree) &&
                        Intrinsics.areEqual((Object) this.city, (Object) weatherData.city) &&
                        Intrinsics.areEqual((Object) this.humidity, (Object) weatherData.humidity) &&
                        Intrinsics.areEqual((Object) this.pressure, (Object) weatherData.pressure) &&
                        Intrinsics.areEqual((Object) this.windSpeed, (Object) weatherData.windSpeed) &&
                        Intrinsics.areEqual((Object) this.image, (Object) weatherData.image) &&
                        Intrinsics.areEqual((Object) this.url, (Object) weatherData.url);
            }

            return false;
        }
        return true;
    }

    /**
     * Folds the eight fields with the multiplier 31, so description ends up scaled by 31^7 and url
     * is added unscaled. A change in any single field changes the result unless the int arithmetic
     * happens to wrap onto the same value.
     */
    public int hashCode() {
        String description = this.description;
        int descriptionI = (description != null ? description.hashCode() : 0) * 31;
        String degree = this.degree;
        int degreeI = (descriptionI + (degree != null ? degree.hashCode() : 0)) * 31;
        String city = this.city;
        int cityI = (degreeI + (city != null ? city.hashCode() : 0)) * 31;
        String humidity = this.humidity;
        int humidityI = (cityI + (humidity != null ? humidity.hashCode() : 0)) * 31;
        String pressure = this.pressure;
        int pressureI = (humidityI + (pressure != null ? pressure.hashCode() : 0)) * 31;
        String windSpeed = this.windSpeed;
        int windSpeedI = (pressureI + (windSpeed != null ? windSpeed.hashCode() : 0)) * 31;
        String image = this.image;
        int imageI = (windSpeedI + (image != null ? image.hashCode() : 0)) * 31;
        String url = this.url;
        return imageI + (url != null ? url.hashCode() : 0);
    }

    public String toString() {
        return "WeatherData(description=" + this.description + ", degree=" + this.degree + ", city=" + this.city + ", humidity=" + this.humidity + ", pressure=" + this.pressure + ", windSpeed=" + this.windSpeed + ", image=" + this.image + ", url=" + this.url + ")";
    }
}
