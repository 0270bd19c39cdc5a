package ru.pelraro.portal.data.city.feed;

import ru.pelraro.portal.data.city.api.GeoObjectsResponse;
import ru.pelraro.portal.model.CitiesData;

/**
 * Maps a whole getGeoObjects page to CitiesData (CitiesRemoteDataSource's cities mapper): the
 * cities through FeedDataSource, and the paging values as the server sent them.
 */
public final class FeedRepository {
    private final FeedDataSource cityListMapper;

    public FeedRepository(FeedDataSource cityListMapper) {
        this.cityListMapper = cityListMapper;
    }

    public CitiesData transform(GeoObjectsResponse response) {
        return new CitiesData(cityListMapper.transform(response.getCities()),
                response.getCitiesPerPage(), response.getPagesTotal());
    }
}
