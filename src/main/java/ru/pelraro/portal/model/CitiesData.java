/*
 * Bundles a list of cities with two integers, citiesPerPage and pagesTotal, as an immutable value.
 * Only the list is null-checked. The integers are stored without range checks, so zero or negative
 * counts pass through unchanged.
 */
package ru.pelraro.portal.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CitiesData {
    private final List<City> citiesList;
    private final int citiesPerPage;
    private final int pagesTotal;

    public final List<City> getCitiesList() {
        return this.citiesList;
    }

    public final int getCitiesPerPage() {
        return this.citiesPerPage;
    }

    public final int getPagesTotal() {
        return this.pagesTotal;
    }

    public CitiesData(List<City> citiesList, int citiesPerPage, int pagesTotal) {
        Intrinsics.checkParameterIsNotNull(citiesList, "citiesList");
        this.citiesList = citiesList;
        this.citiesPerPage = citiesPerPage;
        this.pagesTotal = pagesTotal;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CitiesData) {
                CitiesData citiesData = (CitiesData) other;
                return Intrinsics.areEqual(this.citiesList, citiesData.citiesList) && this.citiesPerPage == citiesData.citiesPerPage && this.pagesTotal == citiesData.pagesTotal;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Folds as (list hash * 31 + citiesPerPage) * 31 + pagesTotal. For example, an empty list
     * (hash 1) with 20 per page and 5 pages gives (31 + 20) * 31 + 5 = 1586.
     */
    public int hashCode() {
        List<City> citiesList = this.citiesList;
        return ((((citiesList != null ? citiesList.hashCode() : 0) * 31 + this.citiesPerPage) * 31) + this.pagesTotal);
    }

    public String toString() {
        return "CitiesData(citiesList=" + this.citiesList + ", citiesPerPage=" + this.citiesPerPage + ", pagesTotal=" + this.pagesTotal + ")";
    }
}
