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

    /**
     * The default argument values of the two requests. A set bit i of mask (arguments counted
     * after the service) makes argument i take its default; the marker is unused. The server adds
     * a block unless its flag is an explicit 0, and the app shows every block, so each flag
     * defaults to 1: get_nvg (site suggestions), compl (completions) and ush (the user's history).
     */
    final class SuggestsServiceDefaults {
        private SuggestsServiceDefaults() {
        }

        public static Single<NavigSuggestionApi> getNavigSuggestions(SuggestsService service, String query, int getNvg, int mask, Object marker) {
            if ((mask & 2) != 0) {
                getNvg = 1;
            }
            return service.getNavigSuggestion(query, getNvg);
        }

        public static Single<SuggestionsApiResponse> getSuggestions(SuggestsService service, String verticalPath, String query, String authToken, int compl, int getNvg, int ush, int mask, Object marker) {
            if ((mask & 8) != 0) {
                compl = 1;
            }
            if ((mask & 16) != 0) {
                getNvg = 1;
            }
            if ((mask & 32) != 0) {
                ush = 1;
            }
            return service.getSuggestions(verticalPath, query, authToken, compl, getNvg, ush);
        }
    }
}
