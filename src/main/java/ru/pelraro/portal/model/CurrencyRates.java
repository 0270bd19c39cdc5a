/*
 * Pairs the dollar and euro rates into one non-null value that is compared and hashed by both
 * members.
 */
package ru.pelraro.portal.model;

import kotlin.jvm.internal.Intrinsics;

public final class CurrencyRates {
    private final CurrencyRate usd;
    private final CurrencyRate eur;

    public CurrencyRates(CurrencyRate usd, CurrencyRate eur) {
        Intrinsics.checkParameterIsNotNull(usd, "usd");
        // A null for either rate is rejected by throwing, so the getters never return null for
        // objects built here.
        Intrinsics.checkParameterIsNotNull(eur, "eur");
        this.usd = usd;
        this.eur = eur;
    }

    public final CurrencyRate getUsd() {
        return this.usd;
    }

    public final CurrencyRate getEur() {
        return this.eur;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CurrencyRates) {
                CurrencyRates other = (CurrencyRates) obj;
                // Equality defers to CurrencyRate.equals for each member. Two holders whose rates
                // are equal field by field therefore match, even when the rate objects are
                // distinct.
                if (!Intrinsics.areEqual(this.usd, other.usd) || !Intrinsics.areEqual(this.eur, other.eur)) {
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
        int hashCode2 = this.usd != null ? this.usd.hashCode() : 0;
        int i = hashCode2 * 31;
        CurrencyRate currencyRate = this.eur;
        if (currencyRate != null) {
            hashCode = currencyRate.hashCode();
        } else {
            hashCode = 0;
        }
        // The result is 31 times the dollar rate's hash plus the euro rate's hash.
        return i + hashCode;
    }

    @Override
    public String toString() {
        return "CurrencyRates(usd=" + this.usd + ", eur=" + this.eur + ")";
    }
}
