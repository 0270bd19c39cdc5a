/*
 * Gson shape of a response envelope: a status string plus a data object left as a raw JsonObject
 * so it can be parsed later, for example by PortalDataMapper. OK and NOAUTH are the status strings
 * to compare against with equals.
 */
package ru.pelraro.portal.data.response;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class StatusResponse {

    public static String OK = "ok";
    public static String NOAUTH = "noauth";

    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private JsonObject data;

    public String getStatus() {
        return status;
    }

    public JsonObject getData() {
        return data;
    }
}
