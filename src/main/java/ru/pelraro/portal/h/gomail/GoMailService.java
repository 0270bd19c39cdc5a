/*
 * Declares one form-encoded POST to api/v1/sg_history/delete: the query value goes in the URL, the
 * cookie goes as a raw header and the token goes as the _gocsrf form field.
 */
package ru.pelraro.portal.h.gomail;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import ru.pelraro.portal.ui.search.suggestions.model.DeleteHistoryApiResponse;

public interface GoMailService {

    @FormUrlEncoded
    @POST("api/v1/sg_history/delete")
    Single<DeleteHistoryApiResponse> deleteSuggestionHistory(@Query("q") String value, @Header("Cookie") String cookie, @Field("_gocsrf") String csrfToken);
}
