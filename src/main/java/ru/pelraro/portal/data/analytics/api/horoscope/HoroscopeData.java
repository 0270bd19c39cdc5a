/*
 * Gson model for the JSON key "sign". Gson fills the private field by reflection, so the field
 * stays 0 when the key is absent.
 */
package ru.pelraro.portal.data.analytics.api.horoscope;

import com.google.gson.annotations.SerializedName;

public final class HoroscopeData {

    @SerializedName("sign")
    private int signNumber;

    public final int getSignNumber() {
        return signNumber;
    }

    /**
     * Equal only to itself or to another HoroscopeData with the same sign number.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HoroscopeData) {
                HoroscopeData data = (HoroscopeData) other;
                if (this.signNumber == data.signNumber) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns the sign itself, so equal objects hash alike; sign 3 hashes to 3.
     */
    @Override
    public int hashCode() {
        return this.signNumber;
    }

    @Override
    public String toString() {
        return "HoroscopeData(signNumber=" + this.signNumber + ")";
    }
}
