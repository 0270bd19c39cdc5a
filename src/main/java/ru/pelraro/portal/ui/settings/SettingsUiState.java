/*
 * Immutable value holding what the settings screen displays: the feed flag plus the
 * already-resolved city and horoscope-sign texts.
 */
package ru.pelraro.portal.ui.settings;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsUiState {
  private final boolean feedEnabled;
  private final java.lang.String selectedCity;
  private final java.lang.String selectedSign;

  public final boolean isFeedEnabled() {
    return this.feedEnabled;
  }

  public SettingsUiState(boolean feedEnabled, java.lang.String selectedCity, java.lang.String selectedSign) {
    // Throws at construction if either text is null, so the getters never return null for a built
    // instance.
    Intrinsics.checkParameterIsNotNull(selectedCity, "selectedCity");
    Intrinsics.checkParameterIsNotNull(selectedSign, "selectedSign");
    this.feedEnabled = feedEnabled;
    this.selectedCity = selectedCity;
    this.selectedSign = selectedSign;
  }

  public final java.lang.String getSelectedCity() {
    return this.selectedCity;
  }

  public final java.lang.String getSelectedSign() {
    return this.selectedSign;
  }

  public final boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof SettingsUiState) {
        SettingsUiState settingsUiState = (SettingsUiState) obj;
        // Equality covers all three fields, matching hashCode, so two loads with the same values
        // compare equal.
        if (this.feedEnabled == settingsUiState.feedEnabled && Intrinsics.areEqual(
            (Object) this.selectedCity, (Object) settingsUiState.selectedCity) && Intrinsics.areEqual(
            (Object) this.selectedSign, (Object) settingsUiState.selectedSign)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public final int hashCode() {
    boolean z = this.feedEnabled;
    if (z) {
      z = true;
    }
    // Fields are folded in order with multiplier 31: for feedEnabled true, city "A" (65) and sign
    // "B" (66) the result is (1*31 + 65)*31 + 66 = 3042.
    int i = (z ? 1 : 0) * 31;
    String str = this.selectedCity;
    int i2 = 0;
    int hashCode = (i + (str != null ? str.hashCode() : 0)) * 31;
    String str2 = this.selectedSign;
    if (str2 != null) {
      i2 = str2.hashCode();
    }
    return hashCode + i2;
  }

  public final java.lang.String toString() {
    StringBuilder stringBuilder = new StringBuilder("SettingsUiState(feedEnabled=");
    stringBuilder.append(this.feedEnabled);
    stringBuilder.append(", selectedCity=");
    stringBuilder.append(this.selectedCity);
    stringBuilder.append(", selectedSign=");
    stringBuilder.append(this.selectedSign);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
}
