package ru.pelraro.portal.data.city.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of news/v2/getGeoObjects: one page of the cities matching the query, with the page size
 * and the number of pages.
 */
public final class GeoObjectsResponse {
    @SerializedName("cities")
    private List<ApiCity> cities;

    @SerializedName("cities_per_page")
    private int citiesPerPage;

    @SerializedName("pages_total")
    private int pagesTotal;

    public List<ApiCity> getCities() {
        return cities;
    }

    public int getCitiesPerPage() {
        return citiesPerPage;
    }

    public int getPagesTotal() {
        return pagesTotal;
    }
}
