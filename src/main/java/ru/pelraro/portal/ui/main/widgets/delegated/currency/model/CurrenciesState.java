/*
 * Immutable pair of display states for the US dollar and the euro, both required to be non-null,
 * built by CurrencyPresenter from each CurrencyRates emission.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.currency.model;

import kotlin.jvm.internal.Intrinsics;

public final class CurrenciesState {

  private final CurrencyState usd;
  private final CurrencyState eur;

  public CurrenciesState(CurrencyState usd, CurrencyState eur) {
    Intrinsics.checkParameterIsNotNull(usd, "usd");
    Intrinsics.checkParameterIsNotNull(eur, "eur");
    this.usd = usd;
    this.eur = eur;
  }

  public final CurrencyState getUsd() {
    return usd;
  }

  public final CurrencyState getEur() {
    return eur;
  }

  @Override public boolean equals(Object o) {  return o instanceof CurrenciesState && usd.equals(((CurrenciesState) o).usd) && eur.equals(((CurrenciesState) o).eur);
      }

  @Override public int hashCode() {
    // Because the constructor rejects nulls, the null branches never apply and the hash is
    // usd.hashCode() * 31 + eur.hashCode().
    return (usd != null ? usd.hashCode() : 0) * 31 + (eur != null ? eur.hashCode() : 0);
  }

  @Override public String toString() {
    return "CurrenciesState(usd=" + usd + ", eur=" + eur + ")";
  }
}
