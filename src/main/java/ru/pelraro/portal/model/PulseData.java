/*
 * Immutable holder pairing a list of WeatherData with one CurrencyRates, both required to be
 * non-null. Equality and hashing delegate to the list and to CurrencyRates.
 */
package ru.pelraro.portal.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PulseData {
    private final List<WeatherData> weatherDataList;
    private final CurrencyRates currencyRates;

    public final List<WeatherData> getWeatherDataList() {
        return this.weatherDataList;
    }

    public final CurrencyRates getCurrencyRates() {
        return this.currencyRates;
    }

    /**
     * The list is stored by reference, not copied. If the caller's list is mutable and later
     * changes, this object's equals and hashCode change with it.
     */
    public PulseData(List<WeatherData> weatherDataList, CurrencyRates currencyRates) {
        super();
        Intrinsics.checkParameterIsNotNull(weatherDataList, "weatherDataList");
        Intrinsics.checkParameterIsNotNull(currencyRates, "currencyRates");
        this.weatherDataList = weatherDataList;
        this.currencyRates = currencyRates;
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof PulseData) {
                PulseData data = (PulseData)other;
                // List equality goes element by element in order, so the same weather entries in a
                // different order make the objects unequal.
                if(Intrinsics.areEqual(this.weatherDataList, data.weatherDataList) && Intrinsics.areEqual(this.currencyRates, data.currencyRates)) {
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
        List<WeatherData> list = this.weatherDataList;
        int listHash;
        if(list != null) {
            listHash = list.hashCode();
        } else {
            listHash = 0;
        }

        CurrencyRates rates = this.currencyRates;
        // For example, a list hash of 7 and a rates hash of 3 give 7 * 31 + 3 = 220.
        return listHash * 31 + (rates != null?rates.hashCode():0);
    }

    @Override
    public String toString() {
        return "PulseData(weatherDataList=" + this.weatherDataList + ", currencyRates=" + this.currencyRates + ")";
    }
}
