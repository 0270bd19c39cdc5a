/*
 * Builds an ObserveWeatherInteractor from the PlacesRepository and GeoLocationCityInteractor
 * resolved via Koin, plus two RxJava schedulers.
 */
package ru.pelraro.portal.di

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.location.GeoLocationCityInteractor
import ru.pelraro.portal.interactors.weather.ObserveWeatherInteractor
import ru.pelraro.portal.repository.PlacesRepository

internal class ServiceSchedulerFactory(private val koin: ModuleDefinition) : (ParameterList) -> ObserveWeatherInteractor {

    override fun invoke(it: ParameterList): ObserveWeatherInteractor {
        // Both schedulers are RxJava Scheduler values passed by position, so only their order, io
        // third and main thread fourth, decides which slot each one fills.
        return ObserveWeatherInteractor(koin.get<PlacesRepository>(), koin.get<GeoLocationCityInteractor>(), Schedulers.io(), AndroidSchedulers.mainThread())
    }
}
