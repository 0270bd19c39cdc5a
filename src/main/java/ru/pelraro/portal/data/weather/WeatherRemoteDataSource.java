package ru.pelraro.portal.data.weather;

import b.a.d.f;
import b.a.u;

import c.d.b.i;

import ru.pelraro.portal.h.ad.AdMailService;
import ru.pelraro.portal.mobs.MobsService;
import ru.pelraro.portal.data.pulse.response.PulseWeatherResponse;
import ru.pelraro.portal.data.weather.response.AdSlotsResponse;
import ru.pelraro.portal.model.City;
import ru.pelraro.portal.model.WeatherData;

/**
 * Two weather sources, each with its own mapper: the general weather endpoint and a city lookup by
 * id.
 */
public final class WeatherRemoteDataSource {
    private final AdMailService adMailApi;
    private final MobsService mobsApi;
    private final WeatherDataMapper weatherDataMapper;
    private final PulseWeatherMapper pulseWeatherDataMapper;

    public WeatherRemoteDataSource(AdMailService adMailApi, MobsService mobsApi,
                                   WeatherDataMapper weatherDataMapper,
                                   PulseWeatherMapper pulseWeatherDataMapper) {
        i.b(adMailApi, "adMailApi");
        i.b(mobsApi, "mobsApi");
        i.b(weatherDataMapper, "weatherDataMapper");
        i.b(pulseWeatherDataMapper, "pulseWeatherDataMapper");

        this.adMailApi = adMailApi;
        this.mobsApi = mobsApi;
        this.weatherDataMapper = weatherDataMapper;
        this.pulseWeatherDataMapper = pulseWeatherDataMapper;
    }

    public final u<WeatherData> loadWeather() {
        u single = adMailApi.getWeatherData()
                .e((f) (new f() {
                    public final WeatherData map(AdSlotsResponse weatherResponse) {
                        i.b(weatherResponse, "weatherResponse");
                        return weatherDataMapper.map(weatherResponse);
                    }

                    @Override
                    public Object b(Object o) {
                        return this.map((AdSlotsResponse) o);
                    }
                }));
        i.a(single, "adMailApi.getWeatherData\u2026sponse)\n                }");
        return single;
    }

    public final u<WeatherData> loadWeatherByCity(City city) {
        i.b(city, "city");
        // The lookup uses only the city's id.
        u single = mobsApi.getWeatherByCity(city.getId())
                .e((f) (new f() {
                    public final WeatherData map(PulseWeatherResponse pulseResponseLoadResponse) {
                        i.b(pulseResponseLoadResponse, "pulseResponseLoadResponse");
                        // Only the first weather entry is used. An empty list makes get(0) throw,
                        // and a missing result or list throws on the null, so the returned single
                        // fails instead of producing a value.
                        return pulseWeatherDataMapper.map(pulseResponseLoadResponse.getData().getWeatherDataList().get(0));
                    }

                    @Override
                    public Object b(Object o) {
                        return this.map((PulseWeatherResponse) o);
                    }
                }));
        i.a(single, "mobsApi.getWeatherByCity\u2026      )\n                }");
        return single;
    }
}
