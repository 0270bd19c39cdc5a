/*
 * Immutable set of four request values: an advertising id, a minimum image width and height, and a
 * user email. Equality and hashing cover all four. The constructor accepts any values, including
 * nulls and negative sizes, without checks.
 */
package ru.pelraro.portal.model;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendationFeedParams
{

  private final String advertisingId;
  private final int minImageWidth;
  private final int minImageHeight;

  private final String userEmail;

  public final String getAdvertisingId()
  {
    return this.advertisingId;
  }

  public final int getMinImageWidth()
  {
    return this.minImageWidth;
  }

  public final int getMinImageHeight()
  {
    return this.minImageHeight;
  }

  public final String getUserEmail()
  {
    return this.userEmail;
  }

  public RecommendationFeedParams(String advertisingId, int minImageWidth, int minImageHeight, String userEmail)
  {
    this.advertisingId = advertisingId;
    this.minImageWidth = minImageWidth;
    this.minImageHeight = minImageHeight;
    this.userEmail = userEmail;
  }

  public String toString()
  {
    // The string includes advertisingId and userEmail verbatim, so logging it records both.
    return "RecommendationFeedParams(advertisingId=" + this.advertisingId + ", minImageWidth=" + this.minImageWidth + ", minImageHeight=" + this.minImageHeight + ", userEmail=" + this.userEmail + ")";
  }

  public int hashCode()
  {
    int emailHash = 0;
    // Example: with advertisingId null, width 100 and height 50, this gives 31 * (31 * 100 + 50) =
    // 97650, and userEmail's hash is added last.
    int hash = 31 * (31 * (31 * (this.advertisingId != null ? this.advertisingId.hashCode() : 0) + this.minImageWidth) + this.minImageHeight);
    String str = this.userEmail;
    if (str != null)
      emailHash = this.userEmail.hashCode();
    return hash + emailHash;
  }

  public boolean equals(Object other)
  {
    boolean result = true;
    if (this != other)
      if ((other instanceof RecommendationFeedParams))
      {
        RecommendationFeedParams that = (RecommendationFeedParams)other;
        if ((!Intrinsics.areEqual(this.advertisingId, that.advertisingId)) || (this.minImageWidth != that.minImageWidth) || (this.minImageHeight != that.minImageHeight) || (!Intrinsics.areEqual(this.userEmail, that.userEmail)))
          result = false;
      }
      else
      {
        return false;
      }
    return result;
  }
}
