/*
 * Holds a horoscope prediction text, a link and the sign it belongs to. All three are required to
 * be non-null, and equality covers all three.
 */
package ru.pelraro.portal.model;

import kotlin.jvm.internal.Intrinsics;
import ru.pelraro.portal.ui.main.widgets.delegated.horoscope.model.HoroscopeSign;

public final class HoroscopePrediction {
    private final String prediction;
    private final String url;
    private final HoroscopeSign sign;

    public HoroscopePrediction(String prediction, String url, HoroscopeSign sign) {
        Intrinsics.checkParameterIsNotNull(prediction, "prediction");
        Intrinsics.checkParameterIsNotNull(url, "url");
        // Each argument is checked for null before anything is assigned, so a failed check throws
        // before the object can be used.
        Intrinsics.checkParameterIsNotNull(sign, "sign");
        this.prediction = prediction;
        this.url = url;
        this.sign = sign;
    }

    public final String getPrediction() {
        return this.prediction;
    }

    public final String getUrl() {
        return this.url;
    }

    public final HoroscopeSign getSign() {
        return this.sign;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HoroscopePrediction) {
                HoroscopePrediction other = (HoroscopePrediction) obj;
                // The sign is compared with its own equals. The text and the link are compared as
                // strings, so any difference in case or whitespace makes two predictions unequal.
                if (!Intrinsics.areEqual(this.prediction, other.prediction) || !Intrinsics.areEqual(this.url, other.url) || !Intrinsics.areEqual(this.sign, other.sign)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode;
        int hashCode2;
        int hashCode3 = this.prediction != null ? this.prediction.hashCode() : 0;
        int i = hashCode3 * 31;
        String str = this.url;
        if (str != null) {
            hashCode = str.hashCode();
        } else {
            hashCode = 0;
        }
        int i2 = (hashCode + i) * 31;
        HoroscopeSign horoscopeSign = this.sign;
        if (horoscopeSign != null) {
            hashCode2 = horoscopeSign.hashCode();
        } else {
            hashCode2 = 0;
        }
        // The hash is ((prediction hash × 31) + url hash) × 31 + sign hash, following the same
        // field order that equals uses.
        return i2 + hashCode2;
    }

    @Override
    public String toString() {
        // The text form lists the three fields in declaration order.
        return "HoroscopePrediction(prediction=" + this.prediction + ", url=" + this.url + ", sign=" + this.sign + ")";
    }
}
