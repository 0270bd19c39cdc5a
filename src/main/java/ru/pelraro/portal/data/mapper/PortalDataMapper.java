/*
 * Converts a JsonObject into a MailInfoResponse with Gson, relying on the response's
 * SerializedName annotations to map "mail_cnt" and "email".
 */
package ru.pelraro.portal.data.mapper;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import ru.pelraro.portal.data.response.MailInfoResponse;

public final class PortalDataMapper {
    private final Gson gson;

    public PortalDataMapper(Gson gson) {
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        this.gson = gson;
    }

    public MailInfoResponse parse(JsonObject jsonObject) {
        Intrinsics.checkParameterIsNotNull(jsonObject, "jsonObject");
        // Keys missing from the JSON leave the matching fields null, and extra keys are ignored.
        Object portalData = this.gson.fromJson(jsonObject, MailInfoResponse.class);
        Intrinsics.checkExpressionValueIsNotNull(portalData, "gson.fromJson(jsonObject\u2026piPortalData::class.java)");
        return (MailInfoResponse) portalData;
    }
}
