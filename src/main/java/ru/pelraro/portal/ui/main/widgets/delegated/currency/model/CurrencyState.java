/*
 * Immutable, display-ready strings for one currency: the formatted rate, the signed difference,
 * the currency string and the link opened on click. All four are checked to be non-null at
 * construction, and equality compares all four fields.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.currency.model;

import kotlin.jvm.internal.Intrinsics;

public final class CurrencyState {

  private final String rate;
  private final String rateDiff;
  private final String currency;
  private final String url;

  public CurrencyState(String rate, String rateDiff, String currency, String url) {
    Intrinsics.checkParameterIsNotNull(rate, "rate");
    Intrinsics.checkParameterIsNotNull(rateDiff, "rateDiff");
    Intrinsics.checkParameterIsNotNull(currency, "currency");
    Intrinsics.checkParameterIsNotNull(url, "url");
    this.rate = rate;
    this.rateDiff = rateDiff;
    this.currency = currency;
    this.url = url;
  }

  public final String getRate() {
    return rate;
  }

  public final String getRateDiff() {
    return rateDiff;
  }

  public final String getCurrency() {
    return currency;
  }

  public final String getUrl() {
    return url;
  }

  @Override public boolean equals(Object o) {
    // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals, so two states match
    // only when all four strings match.
    return o instanceof CurrencyState &&
        (Intrinsics.areEqual(rate,
            ((CurrencyState) o).rate) && Intrinsics.areEqual(rateDiff, ((CurrencyState) o).rateDiff)) && Intrinsics.areEqual(
        currency, ((CurrencyState) o).currency) && Intrinsics.areEqual(url, ((CurrencyState) o).url);
  }

  @Override public int hashCode() {
    // Combines rate, rateDiff, currency and url in that order with the multiplier 31; the null
    // branches cannot apply, given the constructor checks.
    return ((((rate != null ? rate.hashCode() : 0) * 31 + (rateDiff != null ? rateDiff.hashCode()
        : 0)) * 31 + (currency != null ? currency.hashCode() : 0)) * 31) + (url != null ? url
        .hashCode() : 0);
  }

  @Override public String toString() {
    return "CurrencyState(rate=" + rate + ", rateDiff=" + rateDiff + ", currency=" + currency + ", url=" + url + ")";
  }
}
