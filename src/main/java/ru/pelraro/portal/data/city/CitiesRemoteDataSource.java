/*
 * Fetches city data from the remote service and turns the responses into model objects.
 * getCityByLocation asks for the city at a coordinate pair and maps the response's city through
 * cityMapper. It then drops the empty City, so an unknown location ends as an empty Maybe rather
 * than a placeholder value. getCities requests one page of cities for a query and maps the whole
 * response through citiesMapper. Neither method caches anything; CityRepository wraps both and
 * stores their results locally.
 */
package ru.pelraro.portal.data.city;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.data.city.feed.FeedRepository;
import ru.pelraro.portal.data.city.feed.ReviewRemote;
import ru.pelraro.portal.data.city.api.CityResponse;
import ru.pelraro.portal.data.city.api.GeoObjectsResponse;
import ru.pelraro.portal.mobs.MobsService;
import ru.pelraro.portal.model.CitiesData;
import ru.pelraro.portal.model.City;
import ru.pelraro.portal.model.LocationData;

public final class CitiesRemoteDataSource {

    private final MobsService mobsApi;
    private final ReviewRemote cityMapper;
    private final FeedRepository citiesMapper;

    /**
     * Latitude and longitude go to the service in that order. CityFilter then turns
     * City.Companion.getEmpty() into completion with no value.
     */
    public final Maybe<City> getCityByLocation(LocationData locationData) {
        Intrinsics.checkParameterIsNotNull(locationData, "locationData");
        Maybe cityMaybe = this.mobsApi
                .getCityByCoordinates(locationData.getLat(), locationData.getLon())
                .map((Function) (new Function() {
                    // Only the response's nested city is mapped; this mapping reads no other field
                    // of the response.
                    public final City toCity(CityResponse it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return CitiesRemoteDataSource.this.cityMapper
                            .transform(it.getCity());
                    }

                    @Override
                    public Object apply(Object value) {
                        return this.toCity((CityResponse) value);
                    }
                }))
            .flatMapMaybe((Function) CityFilter.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(cityMaybe, "mobsApi.getCityByCoordin…      }\n                }");
        return cityMaybe;
    }

    /**
     * The whole response goes to citiesMapper, and page reaches the service unchanged.
     */
    public final Single<CitiesData> getCities(String query, int page) {
        Intrinsics.checkParameterIsNotNull(query, "query");
        Single cities = this.mobsApi.getCities(query, page)
                .map((Function) (new Function() {
                    public final CitiesData toCitiesData(GeoObjectsResponse it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return CitiesRemoteDataSource.this.citiesMapper.transform(it);
                    }

                    @Override
                    public Object apply(Object value) {
                        return this.toCitiesData((GeoObjectsResponse) value);
                    }
                }));
        Intrinsics.checkExpressionValueIsNotNull(cities, "mobsApi.getCities(query,…orm(it)\n                }");
        return cities;
    }

    /**
     * All three collaborators are required; a null argument fails its check before any field is
     * set.
     */
    public CitiesRemoteDataSource(MobsService mobsApi, ReviewRemote cityMapper, FeedRepository citiesMapper) {
        Intrinsics.checkParameterIsNotNull(mobsApi, "mobsApi");
        Intrinsics.checkParameterIsNotNull(cityMapper, "cityDataMapper");
        Intrinsics.checkParameterIsNotNull(citiesMapper, "citiesDataMapper");
        this.mobsApi = mobsApi;
        this.cityMapper = cityMapper;
        this.citiesMapper = citiesMapper;
    }
}
