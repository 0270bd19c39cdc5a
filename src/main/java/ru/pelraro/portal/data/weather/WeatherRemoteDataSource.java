/*
 * Fetches weather from two network services and turns each reply into a WeatherData. loadWeather
 * maps the single entry the first service emits. loadWeatherByCity asks the second service by city
 * id and maps the first entry of the returned weather list. Both return Singles, so each request
 * runs on subscription. Any failure, including an exception thrown inside the mapping function,
 * ends the Single with an error.
 */
package ru.pelraro.portal.data.weather;

import io.reactivex.functions.Function;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.h.ad.AdMailService;
import ru.pelraro.portal.mobs.MobsService;
import ru.pelraro.portal.data.pulse.response.PulseWeatherResponse;
import ru.pelraro.portal.data.pulse.response.PulseWeatherResponse.PulseWeatherResponseData.PulseWeatherData;
import ru.pelraro.portal.model.City;
import ru.pelraro.portal.model.WeatherData;

public final class WeatherRemoteDataSource {
    private final AdMailService adMailApi;
    private final MobsService mobsApi;
    private final WeatherDataMapper weatherDataMapper;
    private final PulseWeatherMapper pulseWeatherDataMapper;

    public WeatherRemoteDataSource(AdMailService adMailApi, MobsService mobsApi,
                                   WeatherDataMapper weatherDataMapper,
                                   PulseWeatherMapper pulseWeatherDataMapper) {
        Intrinsics.checkParameterIsNotNull(adMailApi, "adMailApi");
        Intrinsics.checkParameterIsNotNull(mobsApi, "mobsApi");
        Intrinsics.checkParameterIsNotNull(weatherDataMapper, "weatherDataMapper");
        Intrinsics.checkParameterIsNotNull(pulseWeatherDataMapper, "pulseWeatherDataMapper");

        this.adMailApi = adMailApi;
        this.mobsApi = mobsApi;
        this.weatherDataMapper = weatherDataMapper;
        this.pulseWeatherDataMapper = pulseWeatherDataMapper;
    }

    public final Single<WeatherData> loadWeather() {
        // The raw Function type leaves the cast in apply as the only check that the service emits
        // a PulseWeatherData.
        Single single = adMailApi.getWeatherData()
                .map((Function) (new Function() {
                    public final WeatherData map(PulseWeatherData weatherResponse) {
                        Intrinsics.checkParameterIsNotNull(weatherResponse, "weatherResponse");
                        return weatherDataMapper.map(weatherResponse);
                    }

                    @Override
                    public Object apply(Object o) {
                        return this.map((PulseWeatherData) o);
                    }
                }));
        Intrinsics.checkExpressionValueIsNotNull(single, "adMailApi.getWeatherData\u2026sponse)\n                }");
        return single;
    }

    public final Single<WeatherData> loadWeatherByCity(City city) {
        Intrinsics.checkParameterIsNotNull(city, "city");
        // The request is keyed by the city's id only.
        Single single = mobsApi.getWeatherByCity(city.getId())
                .map((Function) (new Function() {
                    public final WeatherData map(PulseWeatherResponse pulseResponseLoadResponse) {
                        Intrinsics.checkParameterIsNotNull(pulseResponseLoadResponse, "pulseResponseLoadResponse");
                        // Only the first entry is used. A reply with no result, a null list or an
                        // empty list throws here, and map delivers that exception as the Single's
                        // error.
                        return pulseWeatherDataMapper.map(pulseResponseLoadResponse.getData().getWeatherDataList().get(0));
                    }

                    @Override
                    public Object apply(Object o) {
                        return this.map((PulseWeatherResponse) o);
                    }
                }));
        Intrinsics.checkExpressionValueIsNotNull(single, "mobsApi.getWeatherByCity\u2026      )\n                }");
        return single;
    }
}
