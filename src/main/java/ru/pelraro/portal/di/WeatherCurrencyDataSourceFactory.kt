/*
 * Combines an ObserveWeatherInteractor and a CurrencyInteractor, both taken from the module
 * scope's Koin registry, into a WeatherCurrencyDataSource.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.data.data_source.weather.WeatherCurrencyDataSource
import ru.pelraro.portal.interactor.currency.CurrencyInteractor
import ru.pelraro.portal.interactors.weather.ObserveWeatherInteractor

internal class WeatherCurrencyDataSourceFactory(
    private val scope: org.koin.dsl.context.ModuleDefinition
) : (org.koin.core.parameter.ParameterList) -> WeatherCurrencyDataSource {
    /**
     * The currency dependency is requested by the CurrencyInteractor type, whereas
     * CurrencyInteractorFactory declares CurrencyInteractorImpl as its result. Which object this
     * lookup receives depends on the registry's definitions, and a mismatch makes the cast throw.
     */
    override fun invoke(it: org.koin.core.parameter.ParameterList): WeatherCurrencyDataSource =
        WeatherCurrencyDataSource(
            observeWeatherInteractor = scope.koinContext.instanceRegistry.resolve(
                org.koin.core.instance.InstanceRequest("", ObserveWeatherInteractor::class, null, org.koin.core.parameter.emptyParameterDefinition())
            ) as ObserveWeatherInteractor,
            currencyInteractor = scope.koinContext.instanceRegistry.resolve(
                org.koin.core.instance.InstanceRequest("", CurrencyInteractor::class, null, org.koin.core.parameter.emptyParameterDefinition())
            ) as CurrencyInteractor
        )
}
