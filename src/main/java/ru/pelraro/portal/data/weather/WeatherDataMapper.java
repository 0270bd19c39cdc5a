/*
 * Builds a WeatherData from one parsed weather entry by passing its eight values in the same order
 * PulseWeatherMapper uses. WeatherRemoteDataSource applies this mapper to the general weather
 * request and PulseWeatherMapper to the by-city request.
 */
package ru.pelraro.portal.data.weather;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.data.pulse.response.PulseWeatherResponse.PulseWeatherResponseData.PulseWeatherData;
import ru.pelraro.portal.model.WeatherData;

public final class WeatherDataMapper {
    public final WeatherData map(PulseWeatherData weatherResponse) {
        Intrinsics.checkParameterIsNotNull(weatherResponse, "weatherResponse");
        return new WeatherData(weatherResponse.getDescription(), weatherResponse.getDegree(), weatherResponse.getCity(),
                weatherResponse.getHumidity(), weatherResponse.getPressure(), weatherResponse.getWindSpeed(),
                weatherResponse.getImage(), weatherResponse.getUrl());
    }
}
