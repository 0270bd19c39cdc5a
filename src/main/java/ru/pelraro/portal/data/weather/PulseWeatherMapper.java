/*
 * Builds a WeatherData from one parsed weather entry by passing its eight values to the
 * constructor in field order. A null entry is rejected before any field is read.
 */
package ru.pelraro.portal.data.weather;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.data.pulse.response.PulseWeatherResponse.PulseWeatherResponseData.PulseWeatherData;
import ru.pelraro.portal.model.WeatherData;

public final class PulseWeatherMapper {
    public WeatherData map(PulseWeatherData entity) {
        Intrinsics.checkParameterIsNotNull(entity, "entity");
        return new WeatherData(entity.getDescription(), entity.getDegree(), entity.getCity(), entity.getHumidity(),
                entity.getPressure(), entity.getWindSpeed(), entity.getImage(), entity.getUrl());
    }
}
