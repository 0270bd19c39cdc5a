package ru.pelraro.portal.di

import ru.pelraro.portal.core.ad.AdService
import ru.pelraro.portal.mobs.MobsService
import ru.pelraro.portal.data.weather.PulseWeatherMapper
import ru.pelraro.portal.data.weather.WeatherDataMapper
import ru.pelraro.portal.data.weather.WeatherRemoteDataSource

private class DataRepositoryDefinition(private val koin: org.koin.c.a.a_2) : Function1<org.koin.b.c.a_2, WeatherRemoteDataSource> {
    override fun invoke(it: org.koin.b.c.a_2): WeatherRemoteDataSource {
        // The invoke argument is unused. All four collaborators are fetched from koin each time
        // invoke runs, in the order written, and each lookup passes an empty string as its name.
        return WeatherRemoteDataSource(
            adService = koin.f().a().a(org.koin.b.b.d_2("", AdService::class, null, org.koin.b.c.b_2.a())),
            mobsService = koin.f().a().a(org.koin.b.b.d_2("", MobsService::class, null, org.koin.b.c.b_2.a())),
            mapper = koin.f().a().a(org.koin.b.b.d_2("", WeatherDataMapper::class, null, org.koin.b.c.b_2.a())),
            pulseWeatherMapper = koin.f().a().a(org.koin.b.b.d_2("", PulseWeatherMapper::class, null, org.koin.b.c.b_2.a()))
        )
    }
}
