/*
 * Pulse widget data provider built from two interactor streams; each emission is a LoadResult of
 * combined weather and currency.
 */
package ru.pelraro.portal.data.data_source.weather;

import io.reactivex.Observable;

import ru.pelraro.portal.interactor.currency.CurrencyInteractor;
import ru.pelraro.portal.interactors.weather.ObserveWeatherInteractor;
import ru.pelraro.portal.model.PulseData;
import ru.pelraro.portal.ui.main.widgets.LoadResult;

public final class WeatherCurrencyDataSource implements DataProvider<LoadResult<PulseData>> {

    private final ObserveWeatherInteractor weatherInteractor;
    private final CurrencyInteractor currencyInteractor;

    public WeatherCurrencyDataSource(ObserveWeatherInteractor weatherInteractor, CurrencyInteractor currencyInteractor) {
        this.weatherInteractor = weatherInteractor;
        this.currencyInteractor = currencyInteractor;
    }

    /**
     * zipWith emits the nth combination only after both streams have produced their nth item,
     * buffering the faster stream, and ends when either stream completes or fails.
     */
    @Override
    public Observable<LoadResult<PulseData>> load() {
        // pairs each weather value with a currency value
        return this.weatherInteractor.getWeatherStream()
                .zipWith(this.currencyInteractor.observeCurrency(), WeatherCurrencyCombiner.combiner);
    }
}
