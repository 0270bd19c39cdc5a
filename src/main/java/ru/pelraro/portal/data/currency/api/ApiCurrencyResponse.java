/*
 * Models the outer currency API response as Gson parses it: a "data" object whose "currency" array
 * becomes a list of ApiCurrencyData, so the JSON is shaped {"data":{"currency":[...]}}. Both
 * levels are value objects whose equals and hashCode delegate to their single field and treat a
 * missing field as null.
 */
package ru.pelraro.portal.data.currency.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ApiCurrencyResponse {

    @SerializedName("data")
    private CurrencyResponseData data;

    public final CurrencyResponseData getData() {
        // Null when the response has no "data" key, so callers must check it before reading the
        // list.
        return data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof ApiCurrencyResponse) {
            return Intrinsics.areEqual(data, ((ApiCurrencyResponse) obj).data);
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (data == null) {
            return 0;
        }
        return data.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ApiCurrencyResponse(data=");
        sb.append(data);
        sb.append(")");
        return sb.toString();
    }

    public static final class CurrencyResponseData {

        /**
         * The Java field name differs from the JSON key "currency". Equality over this list
         * depends on order, so the same entries in another order compare unequal.
         */
        @SerializedName("currency")
        private List<ApiCurrencyData> apiCurrencyData;

        public final List<ApiCurrencyData> getApiCurrencyData() {
            return apiCurrencyData;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj instanceof CurrencyResponseData) {
                return Intrinsics.areEqual(apiCurrencyData, ((CurrencyResponseData) obj).apiCurrencyData);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (apiCurrencyData == null) {
                return 0;
            }
            return apiCurrencyData.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("CurrencyResponseData(apiCurrencyData=");
            sb.append(apiCurrencyData);
            sb.append(")");
            return sb.toString();
        }
    }
}
