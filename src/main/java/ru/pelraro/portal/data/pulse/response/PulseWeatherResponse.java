/*
 * Gson-bound model of a weather reply: a top-level "result" object holds a "weather" list, and
 * each entry carries eight string fields named by their JSON keys. The fields have no setters and
 * are filled by Gson through reflection, so any key missing from the JSON leaves its field null.
 * Each of the three levels has equals, hashCode and toString in the usual value-class shape.
 * Fields are compared with null-tolerant equality, so two nulls count as equal.
 */
package ru.pelraro.portal.data.pulse.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PulseWeatherResponse {
    /**
     * Holds the JSON "result" object; it stays null when the key is absent.
     */
    @SerializedName(
            value = "result"
    )
    private PulseWeatherResponse.PulseWeatherResponseData data;

    public final PulseWeatherResponse.PulseWeatherResponseData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "PulseWeatherResponse(data=" + this.data + ")";
    }

    @Override
    public int hashCode() {
        PulseWeatherResponse.PulseWeatherResponseData value = this.data;
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        // Identical references return true at once; otherwise the other object must be a
        // PulseWeatherResponse whose data matches under Intrinsics.areEqual.
        if (this != other) {
            if (other instanceof PulseWeatherResponse) {
                PulseWeatherResponse that = (PulseWeatherResponse) other;
                if (Intrinsics.areEqual(this.data, that.data)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Body of "result", which holds the "weather" array.
     */
    public static final class PulseWeatherResponseData {
        @SerializedName(
                value = "weather"
        )
        private List<PulseWeatherResponse.PulseWeatherResponseData.PulseWeatherData> weatherDataList;

        public final List<PulseWeatherResponse.PulseWeatherResponseData.PulseWeatherData> getWeatherDataList() {
            return weatherDataList;
        }

        @Override
        public String toString() {
            return "PulseWeatherResponseData(weatherDataList=" + this.weatherDataList + ")";
        }

        @Override
        public int hashCode() {
            // A null list hashes to 0; otherwise List.hashCode combines the entries in order.
            List value = this.weatherDataList;
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof PulseWeatherResponseData) {
                    PulseWeatherResponseData that = (PulseWeatherResponseData) other;
                    if (Intrinsics.areEqual(this.weatherDataList, that.weatherDataList)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        /**
         * One weather entry. Every value stays the raw string the server sent, so degrees,
         * humidity and pressure are not parsed or converted here.
         */
        public static final class PulseWeatherData {
            @SerializedName(
                    value = "description"
            )
            private String description;
            @SerializedName(
                    value = "degree"
            )
            private String degree;
            @SerializedName(
                    value = "city"
            )
            private String city;
            @SerializedName(
                    value = "humidity"
            )
            private String humidity;
            @SerializedName(
                    value = "pressure"
            )
            private String pressure;
            /**
             * The snake_case JSON key "wind_speed" maps onto the camelCase field.
             */
            @SerializedName(
                    value = "wind_speed"
            )
            private String windSpeed;
            @SerializedName(
                    value = "image"
            )
            private String image;
            @SerializedName(
                    value = "url"
            )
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
            public boolean equals(Object other) {
                // All eight fields must match pairwise; a single difference, including null
                // against non-null, gives false.
                if (this != other) {
                    if (other instanceof PulseWeatherData) {
                        PulseWeatherData that = (PulseWeatherData) other;
                        if (Intrinsics.areEqual((Object) this.description, (Object) that.description)
                                && Intrinsics.areEqual((Object) this.degree, (Object) that.degree)
                                && Intrinsics.areEqual((Object) this.city, (Object) that.city)
                                && Intrinsics.areEqual((Object) this.humidity, (Object) that.humidity)
                                && Intrinsics.areEqual((Object) this.pressure, (Object) that.pressure)
                                && Intrinsics.areEqual((Object) this.windSpeed, (Object) that.windSpeed)
                                && Intrinsics.areEqual((Object) this.image, (Object) that.image)
                                && Intrinsics.areEqual((Object) this.url, (Object) that.url)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public int hashCode() {
                // Rolling hash with multiplier 31, counting a null field as 0. With only
                // description set, the result is description.hashCode() times 31 to the seventh
                // power, wrapped by int overflow. With every field null, it is 0.
                int result = (description != null ? description.hashCode() : 0) * 31;
                result = (result + (degree != null ? degree.hashCode() : 0)) * 31;
                result = (result + (city != null ? city.hashCode() : 0)) * 31;
                result = (result + (humidity != null ? humidity.hashCode() : 0)) * 31;
                result = (result + (pressure != null ? pressure.hashCode() : 0)) * 31;
                result = (result + (windSpeed != null ? windSpeed.hashCode() : 0)) * 31;
                result = (result + (image != null ? image.hashCode() : 0)) * 31;
                return result + (url != null ? url.hashCode() : 0);
            }

            @Override
            public String toString() {
                // Lists all eight fields, with nulls shown as "null".
                return "PulseWeatherData(description=" + this.description + ", degree=" + this.degree
                        + ", city=" + this.city + ", humidity=" + this.humidity + ", pressure=" + this.pressure
                        + ", windSpeed=" + this.windSpeed + ", image=" + this.image + ", url=" + this.url + ")";
            }
        }
    }
}
