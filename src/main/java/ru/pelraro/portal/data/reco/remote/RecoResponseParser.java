/*
 * Deserializes a recommendation response JSON string into ApiRecoResponse, reusing one Gson
 * instance for every call.
 */
package ru.pelraro.portal.data.reco.remote;

import com.google.gson.Gson;

import ru.pelraro.portal.data.reco.model.ApiRecoResponse;

public final class RecoResponseParser {

    private final Gson gson = new Gson();

    public ApiRecoResponse parse(String json) {
        ApiRecoResponse response = gson.fromJson(json, ApiRecoResponse.class);
        return response;
    }
}
