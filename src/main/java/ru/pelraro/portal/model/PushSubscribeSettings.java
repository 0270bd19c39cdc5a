/*
 * Immutable value object carrying fifteen settings: string identifiers such as token and account,
 * app and device details, a notification flag, a geo id, a list of integer rubrics and gcmKey.
 * Fields are set only in the constructor and the getters return them unchanged. toString, equals
 * and hashCode each cover all fifteen fields in declaration order. Two instances built from equal
 * arguments therefore compare equal and hash alike, so they work as map keys or set members.
 */
package ru.pelraro.portal.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PushSubscribeSettings
{

  private final String application;
  private final String token;
  private final String account;
  private final String platform;
  private final int settingsVersion;
  private final String clientTimeZone;
  private final String pushDeliveryTimeRange;
  private final String appName;
  private final String appVersion;
  private final String deviceModel;
  private final String deviceOsVersion;
  private final boolean notificationEnabled;
  private final int geoId;
  /**
   * The constructor keeps the list reference it was given. Later changes the caller makes to that
   * list show through getRubrics and change the results of equals and hashCode.
   */
  private final List<Integer> rubrics;
  private final String gcmKey;

  public final String getApplication()
  {
    return this.application;
  }

  public final String getToken()
  {
    return this.token;
  }

  public final String getAccount()
  {
    return this.account;
  }

  public final String getPlatform()
  {
    return this.platform;
  }

  public final int getSettingsVersion()
  {
    return this.settingsVersion;
  }

  public final String getClientTimeZone()
  {
    return this.clientTimeZone;
  }

  public final String getPushDeliveryTimeRange()
  {
    return this.pushDeliveryTimeRange;
  }

  public final String getAppName()
  {
    return this.appName;
  }

  public final String getAppVersion()
  {
    return this.appVersion;
  }

  public final String getDeviceModel()
  {
    return this.deviceModel;
  }

  public final String getDeviceOsVersion()
  {
    return this.deviceOsVersion;
  }

  public final boolean getNotificationEnabled()
  {
    return this.notificationEnabled;
  }

  public final int getGeoId()
  {
    return this.geoId;
  }

  public final List<Integer> getRubrics()
  {
    return this.rubrics;
  }

  public final String getGcmKey()
  {
    return this.gcmKey;
  }

  /**
   * Every argument is accepted as is, with no null or range checks. A null string or null rubrics
   * list is stored, then hashes as 0 and equals only another null.
   */
  public PushSubscribeSettings(String application, String token, String account, String platform, int settingsVersion, String clientTimeZone, String pushDeliveryTimeRange, String appName, String appVersion, String deviceModel, String deviceOsVersion, boolean notificationEnabled, int geoId, List<Integer> rubrics, String gcmKey)
  {
    this.application = application;
    this.token = token;
    this.account = account;
    this.platform = platform;
    this.settingsVersion = settingsVersion;
    this.clientTimeZone = clientTimeZone;
    this.pushDeliveryTimeRange = pushDeliveryTimeRange;
    this.appName = appName;
    this.appVersion = appVersion;
    this.deviceModel = deviceModel;
    this.deviceOsVersion = deviceOsVersion;
    this.notificationEnabled = notificationEnabled;
    this.geoId = geoId;
    this.rubrics = rubrics;
    this.gcmKey = gcmKey;
  }

  public String toString()
  {
    // Prints every field verbatim, including token and gcmKey, so any log of this string carries
    // those values in full.
    return "PushSubscribeSettings(application=" + this.application + ", token=" + this.token + ", account=" + this.account + ", platform=" + this.platform + ", settingsVersion=" + this.settingsVersion + ", clientTimeZone=" + this.clientTimeZone + ", pushDeliveryTimeRange=" + this.pushDeliveryTimeRange + ", appName=" + this.appName + ", appVersion=" + this.appVersion + ", deviceModel=" + this.deviceModel + ", deviceOsVersion=" + this.deviceOsVersion + ", notificationEnabled=" + this.notificationEnabled + ", geoId=" + this.geoId + ", rubrics=" + this.rubrics + ", gcmKey=" + this.gcmKey + ")";
  }

  public int hashCode()
  {
    int gcmKeyHash = 0;
    // Folds the first eleven fields with the rule h = 31 * h + fieldHash, using 0 for a null
    // string and the raw int for settingsVersion. Int overflow wraps silently, which does not
    // matter for a hash.
    int hash = ((((((((((this.application != null ? this.application.hashCode() : 0) * 31 + (this.token != null ? this.token.hashCode() : 0)) * 31 + (this.account != null ? this.account.hashCode() : 0)) * 31 + (this.platform != null ? this.platform.hashCode() : 0)) * 31 + this.settingsVersion) * 31 + (this.clientTimeZone != null ? this.clientTimeZone.hashCode() : 0)) * 31 + (this.pushDeliveryTimeRange != null ? this.pushDeliveryTimeRange.hashCode() : 0)) * 31 + (this.appName != null ? this.appName.hashCode() : 0)) * 31 + (this.appVersion != null ? this.appVersion.hashCode() : 0)) * 31 + (this.deviceModel != null ? this.deviceModel.hashCode() : 0)) * 31 + (this.deviceOsVersion != null ? this.deviceOsVersion.hashCode() : 0);
    // The boolean contributes 1 or 0.
    hash = hash * 31 + (this.notificationEnabled ? 1 : 0);
    // The trailing multiply by 31 is the first half of the rubrics step, finished below. Example:
    // with notificationEnabled true and every other field null or zero, the running value is 1
    // after the boolean, 961 here and 29791 after rubrics, and 29791 is returned.
    hash = (hash * 31 + this.geoId) * 31;
    int rubricsHash = this.rubrics != null ? this.rubrics.hashCode() : 0;
    hash = (hash + rubricsHash) * 31;
    String str = this.gcmKey;
    if (str != null)
      gcmKeyHash = this.gcmKey.hashCode();
    return hash + gcmKeyHash;
  }

  public boolean equals(Object other)
  {
    boolean result = true;
    // The same reference falls through to true. A null or different-class argument fails
    // instanceof and returns false at once.
    if (this != other)
      if ((other instanceof PushSubscribeSettings))
      {
        PushSubscribeSettings that = (PushSubscribeSettings)other;
        // Reference fields go through Intrinsics.areEqual, which treats two nulls as equal and
        // otherwise calls equals. Ints and the boolean use ==. The fields compared match those
        // hashed, so equal objects always have equal hashes.
        if ((!Intrinsics.areEqual(this.application, that.application)) || (!Intrinsics.areEqual(this.token, that.token)) || (!Intrinsics.areEqual(this.account, that.account)) || (!Intrinsics.areEqual(this.platform, that.platform)) || (this.settingsVersion != that.settingsVersion) || (!Intrinsics.areEqual(this.clientTimeZone, that.clientTimeZone)) || (!Intrinsics.areEqual(this.pushDeliveryTimeRange, that.pushDeliveryTimeRange)) || (!Intrinsics.areEqual(this.appName, that.appName)) || (!Intrinsics.areEqual(this.appVersion, that.appVersion)) || (!Intrinsics.areEqual(this.deviceModel, that.deviceModel)) || (!Intrinsics.areEqual(this.deviceOsVersion, that.deviceOsVersion)) || (this.notificationEnabled != that.notificationEnabled) || (this.geoId != that.geoId) || (!Intrinsics.areEqual(this.rubrics, that.rubrics)) || (!Intrinsics.areEqual(this.gcmKey, that.gcmKey)))
          result = false;
      }
      else
      {
        return false;
      }
    return result;
  }
}
