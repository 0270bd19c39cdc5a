package ru.pelraro.portal.di

import ru.pelraro.portal.data.data_source.weather.WeatherCurrencyDataSource
import ru.pelraro.portal.interactor.currency.CurrencyInteractor
import ru.pelraro.portal.interactors.weather.ObserveWeatherInteractor

/**
 * Looks up ObserveWeatherInteractor before CurrencyInteractor, so if the first lookup or cast
 * fails, the second is never attempted.
 */
internal class WeatherCurrencyDataSourceFactory(
    private val scope: org.koin.c.a.a_2
) : (org.koin.b.c.a_2) -> WeatherCurrencyDataSource {
    override fun invoke(it: org.koin.b.c.a_2): WeatherCurrencyDataSource =
        WeatherCurrencyDataSource(
            observeWeatherInteractor = scope.f().a().a(
                org.koin.b.b.d_2("", ObserveWeatherInteractor::class, null, org.koin.b.c.b_2.a())
            ) as ObserveWeatherInteractor,
            currencyInteractor = scope.f().a().a(
                org.koin.b.b.d_2("", CurrencyInteractor::class, null, org.koin.b.c.b_2.a())
            ) as CurrencyInteractor
        )
}
