/*
 * Carries one currency's exchange rate as five immutable fields: a link, the rate, a currency
 * label, a change amount and a separate sign flag. Equality and hashing cover all five fields. A
 * shared empty value, with zero numbers and empty strings, is exposed through the static accessor
 * and the companion accessor.
 */
package ru.pelraro.portal.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CurrencyRate {
    public static final Companion Companion = new Companion(null);

    /**
     * Sentinel returned by both getEmpty accessors. Its rate and change are 0.0 and its sign flag
     * is false.
     */
    private static final CurrencyRate EMPTY = new CurrencyRate("", 0.0d, "", 0.0d, false);

    private final String url;
    private final double rate;
    private final String currency;
    /**
     * Stored exactly as passed. Nothing in this class ties its sign to diffIsMinus, so the two are
     * kept independently.
     */
    private final double rateDiff;
    private final boolean diffIsMinus;

    public CurrencyRate(String url, double rate, String currency, double rateDiff, boolean diffIsMinus) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(currency, "currency");
        this.url = url;
        this.rate = rate;
        this.currency = currency;
        this.rateDiff = rateDiff;
        this.diffIsMinus = diffIsMinus;
    }

    public final String getUrl() {
        return this.url;
    }

    public final double getRate() {
        return this.rate;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final double getRateDiff() {
        return this.rateDiff;
    }

    public final boolean isDiffIsMinus() {
        return this.diffIsMinus;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CurrencyRate) {
                CurrencyRate other = (CurrencyRate) obj;
                // Doubles are compared with Double.compare, so NaN equals NaN and 0.0 differs from
                // -0.0. This keeps equals consistent with the bit-based hash below.
                if (!Intrinsics.areEqual(this.url, other.url) || Double.compare(this.rate, other.rate) != 0 || !Intrinsics.areEqual(this.currency, other.currency) || Double.compare(this.rateDiff, other.rateDiff) != 0 || this.diffIsMinus != other.diffIsMinus) {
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
        String str = this.url;
        long rateBits = Double.doubleToLongBits(this.rate);
        String str2 = this.currency;
        long rateDiffBits = Double.doubleToLongBits(this.rateDiff);
        // Each double is folded into an int by XORing the high and low 32 bits of
        // doubleToLongBits. The fields are combined in declaration order with multiplier 31.
        int hashCode = (((((((str != null ? str.hashCode() : 0) * 31) + ((int) (rateBits ^ (rateBits >>> 32)))) * 31) + (str2 != null ? str2.hashCode() : 0)) * 31) + ((int) (rateDiffBits ^ (rateDiffBits >>> 32)))) * 31;
        // The flag adds 1 when true and 0 when false.
        int i2 = this.diffIsMinus ? 1 : 0;
        return hashCode + i2;
    }

    public static final CurrencyRate getEmpty() {
        return EMPTY;
    }

    @Override
    public String toString() {
        return "CurrencyRate(url=" + this.url + ", rate=" + this.rate + ", currency=" + this.currency + ", rateDiff=" + this.rateDiff + ", diffIsMinus=" + this.diffIsMinus + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final CurrencyRate getEmpty() {
            return CurrencyRate.getEmpty();
        }
    }
}
