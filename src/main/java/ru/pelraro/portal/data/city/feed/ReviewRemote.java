package ru.pelraro.portal.data.city.feed;

import ru.pelraro.portal.data.city.api.ApiCity;
import ru.pelraro.portal.model.City;

/**
 * Maps the city of a getMyCity answer to the model City (CitiesRemoteDataSource's city mapper).
 */
public final class ReviewRemote {

    /**
     * A missing city gives the empty City, which CityFilter then drops, so no found city is
     * emitted for it.
     */
    public City transform(ApiCity apiCity) {
        if (apiCity == null || apiCity.getId() == null || apiCity.getName() == null) {
            return City.getEmpty();
        }
        return new City(apiCity.getId(), apiCity.getName());
    }
}
