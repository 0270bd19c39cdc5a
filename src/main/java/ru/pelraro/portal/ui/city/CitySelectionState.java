/*
 * Immutable holder pairing the selected City with a CitiesData. Each constructor argument is
 * passed to i.b before it is stored, and the getters return the stored references unchanged.
 */
package ru.pelraro.portal.ui.city;

import c.d.b.i;

import ru.pelraro.portal.model.City;
import ru.pelraro.portal.model.CitiesData;

public final class CitySelectionState {
    private final City selectedCity;
    private final CitiesData citiesData;

    public CitySelectionState(City selectedCity, CitiesData citiesData) {
        i.b(selectedCity, "selectedCity");
        i.b(citiesData, "citiesData");
        this.selectedCity = selectedCity;
        this.citiesData = citiesData;
    }

    public final City getSelectedCity() {
        return selectedCity;
    }

    public final CitiesData getCitiesData() {
        return citiesData;
    }
}
