/*
 * Immutable bundle of ten configuration values: period, delay and on/off switch for informer
 * auto-scroll, two app-rate thresholds, two emoji strings, a rate dialog period, and two ad
 * appearance numbers. Every field is fixed in the constructor and read back through a getter.
 * equals and hashCode cover all ten in declaration order, so a newly built config can be compared
 * with an existing one to tell whether any value differs.
 */
package ru.pelraro.portal.model;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfig
{
  private final int informersAutoScrollPeriod;
  private final int informersAutoScrollDelay;
  private final boolean autoScrollInformers;
  private final int appRateUsualAfter;
  private final int appRateCoolAfter;

  /**
   * The two emoji strings are the only reference fields, so they are the only ones that can be
   * null. A null counts as hash 0.
   */
  private final String appRateEmojiPositive;

  private final String appRateEmojiNegative;
  private final int appRateDialogPeriod;
  private final int adsAppearsFirst;
  private final int adsAppearingPeriod;

  public final int getInformersAutoScrollPeriod()
  {
    return this.informersAutoScrollPeriod;
  }

  public final int getInformersAutoScrollDelay()
  {
    return this.informersAutoScrollDelay;
  }

  public final boolean isAutoScrollInformers()
  {
    return this.autoScrollInformers;
  }

  public final int getAppRateUsualAfter()
  {
    return this.appRateUsualAfter;
  }

  public final int getAppRateCoolAfter()
  {
    return this.appRateCoolAfter;
  }

  public final String getAppRateEmojiPositive()
  {
    return this.appRateEmojiPositive;
  }

  public final String getAppRateEmojiNegative()
  {
    return this.appRateEmojiNegative;
  }

  public final int getAppRateDialogPeriod()
  {
    return this.appRateDialogPeriod;
  }

  public final int getAdsAppearsFirst()
  {
    return this.adsAppearsFirst;
  }

  public final int getAdsAppearingPeriod()
  {
    return this.adsAppearingPeriod;
  }

  /**
   * No value is checked, so zero or negative periods and counts are stored as given.
   */
  public RemoteConfig(int informersAutoScrollPeriod, int informersAutoScrollDelay, boolean autoScrollInformers, int appRateUsualAfter, int appRateCoolAfter, String appRateEmojiPositive, String appRateEmojiNegative, int appRateDialogPeriod, int adsAppearsFirst, int adsAppearingPeriod)
  {
    this.informersAutoScrollPeriod = informersAutoScrollPeriod;
    this.informersAutoScrollDelay = informersAutoScrollDelay;
    this.autoScrollInformers = autoScrollInformers;
    this.appRateUsualAfter = appRateUsualAfter;
    this.appRateCoolAfter = appRateCoolAfter;
    this.appRateEmojiPositive = appRateEmojiPositive;
    this.appRateEmojiNegative = appRateEmojiNegative;
    this.appRateDialogPeriod = appRateDialogPeriod;
    this.adsAppearsFirst = adsAppearsFirst;
    this.adsAppearingPeriod = adsAppearingPeriod;
  }

  public String toString()
  {
    return "RemoteConfig(informersAutoScrollPeriod=" + this.informersAutoScrollPeriod + ", informersAutoScrollDelay=" + this.informersAutoScrollDelay + ", autoScrollInformers=" + this.autoScrollInformers + ", appRateUsualAfter=" + this.appRateUsualAfter + ", appRateCoolAfter=" + this.appRateCoolAfter + ", appRateEmojiPositive=" + this.appRateEmojiPositive + ", appRateEmojiNegative=" + this.appRateEmojiNegative + ", appRateDialogPeriod=" + this.appRateDialogPeriod + ", adsAppearsFirst=" + this.adsAppearsFirst + ", adsAppearingPeriod=" + this.adsAppearingPeriod + ")";
  }

  public int hashCode()
  {
    // The hash is spread over four statements but keeps h = 31 * h + fieldHash throughout. Each
    // trailing * 31 prepares the addition of the next field.
    int hash = (31 * this.informersAutoScrollPeriod + this.informersAutoScrollDelay) * 31;
    hash = (((hash + (this.autoScrollInformers ? 1 : 0)) * 31 + this.appRateUsualAfter) * 31 + this.appRateCoolAfter) * 31;
    hash = (hash + (this.appRateEmojiPositive != null ? this.appRateEmojiPositive.hashCode() : 0)) * 31;
    // informersAutoScrollPeriod ends up multiplied by 31 to the ninth power, far beyond int range,
    // so it wraps. The last fields stay small: with adsAppearsFirst 2, adsAppearingPeriod 3 and
    // every other field zero, false or null, the result is 2 * 31 + 3 = 65.
    return (((hash + (this.appRateEmojiNegative != null ? this.appRateEmojiNegative.hashCode() : 0)) * 31 + this.appRateDialogPeriod) * 31 + this.adsAppearsFirst) * 31 + this.adsAppearingPeriod;
  }

  public boolean equals(Object other)
  {
    boolean result = true;
    if (this != other)
      if ((other instanceof RemoteConfig))
      {
        RemoteConfig that = (RemoteConfig)other;
        // The eight primitive fields use ==. The two emoji strings use Intrinsics.areEqual, so a
        // null matches only another null.
        if ((this.informersAutoScrollPeriod != that.informersAutoScrollPeriod) || (this.informersAutoScrollDelay != that.informersAutoScrollDelay) || (this.autoScrollInformers != that.autoScrollInformers) || (this.appRateUsualAfter != that.appRateUsualAfter) || (this.appRateCoolAfter != that.appRateCoolAfter) || (!Intrinsics.areEqual(this.appRateEmojiPositive, that.appRateEmojiPositive)) || (!Intrinsics.areEqual(this.appRateEmojiNegative, that.appRateEmojiNegative)) || (this.appRateDialogPeriod != that.appRateDialogPeriod) || (this.adsAppearsFirst != that.adsAppearsFirst) || (this.adsAppearingPeriod != that.adsAppearingPeriod))
          result = false;
      }
      else
      {
        return false;
      }
    return result;
  }
}
