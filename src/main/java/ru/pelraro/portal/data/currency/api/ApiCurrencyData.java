/*
 * Holds one currency entry that Gson parses from the API response, with equals, hashCode and
 * toString based on all five fields. Gson fills the private fields directly through their
 * serialized names, so the class has no setters. The JSON key for the currency code is
 * "currencyType", not "currency".
 */
package ru.pelraro.portal.data.currency.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ApiCurrencyData {

    @SerializedName("link")
    private String link;

    @SerializedName("increment")
    private String increment;

    @SerializedName("rate")
    private double rate;

    /**
     * The field name and the JSON key differ, so renaming the field is harmless, but changing the
     * annotation breaks parsing.
     */
    @SerializedName("currencyType")
    private String currency;

    @SerializedName("incrementNum")
    private double incrementNum;

    public final String getLink() {
        return link;
    }

    public final String getIncrement() {
        return increment;
    }

    public final double getRate() {
        return rate;
    }

    public final String getCurrency() {
        return currency;
    }

    public final double getIncrementNum() {
        return incrementNum;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof ApiCurrencyData) {
            ApiCurrencyData apiCurrencyData = (ApiCurrencyData) obj;
            // Doubles are compared with Double.compare, so two NaN rates count as equal while 0.0
            // and -0.0 do not, which matches the bit-based hash below. The strings may be null on
            // both sides.
            if (Intrinsics.areEqual((Object) link, (Object) apiCurrencyData.link) && Intrinsics.areEqual((Object) increment, (Object) apiCurrencyData.increment) && Double.compare(rate, apiCurrencyData.rate) == 0 && Intrinsics.areEqual((Object) currency, (Object) apiCurrencyData.currency) && Double.compare(incrementNum, apiCurrencyData.incrementNum) == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode = link == null ? 0 : link.hashCode();
        int hashCode2 = increment == null ? 0 : increment.hashCode();
        long doubleToLongBits = Double.doubleToLongBits(rate);
        int hashCode3 = currency == null ? 0 : currency.hashCode();
        long doubleToLongBits2 = Double.doubleToLongBits(incrementNum);
        // Uses the usual 31-multiplier chain in the field order link, increment, rate, currency,
        // incrementNum. Each double folds its 64 bits into an int by XOR of the high and low
        // halves, and a null string adds 0.
        return (((((((((hashCode * 31) + hashCode2) * 31) + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31) + hashCode3) * 31) + ((int) ((doubleToLongBits2 >>> 32) ^ doubleToLongBits2))));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ApiCurrencyData(link=");
        sb.append(link);
        sb.append(", increment=");
        sb.append(increment);
        sb.append(", rate=");
        sb.append(rate);
        sb.append(", currency=");
        sb.append(currency);
        sb.append(", incrementNum=");
        sb.append(incrementNum);
        sb.append(")");
        return sb.toString();
    }
}
