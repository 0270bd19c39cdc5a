package ru.pelraro.portal.data.city.feed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.pelraro.portal.data.city.api.ApiCity;
import ru.pelraro.portal.model.City;

/**
 * Maps the cities of one getGeoObjects page to model cities, in the server's order.
 */
public final class FeedDataSource {

    /**
     * A missing list gives an empty one; entries without an id or a name are left out, since the
     * model City needs both.
     */
    public List<City> transform(List<ApiCity> apiCities) {
        if (apiCities == null) {
            return Collections.emptyList();
        }
        List<City> cities = new ArrayList<>(apiCities.size());
        for (ApiCity apiCity : apiCities) {
            if (apiCity != null && apiCity.getId() != null && apiCity.getName() != null) {
                cities.add(new City(apiCity.getId(), apiCity.getName()));
            }
        }
        return cities;
    }
}
