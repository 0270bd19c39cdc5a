package ru.pelraro.portal.suggests;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

import ru.pelraro.portal.data.suggestion.api.NavigSuggestionApi;
import ru.pelraro.portal.ui.search.suggestions.model.SuggestionsApiResponse;

public interface SuggestsService {

    @GET("sg_u")
    Single<NavigSuggestionApi> getNavigSuggestion(
            @Query("q") String query,
            @Query("get_nvg") int getNvg);

    /**
     * verticalPath is the whole relative path, and Retrofit URL-encodes it, so a slash becomes
     * %2F. authToken is sent as the Cookie header.
     */
    @GET("{verticalPath}")
    Single<SuggestionsApiResponse> getSuggestions(
            @Path("verticalPath") String verticalPath,
            @Query("q") String query,
            @Header("Cookie") String authToken,
            @Query("compl") int compl,
            @Query("get_nvg") int getNvg,
            @Query("ush") int ush);
}
