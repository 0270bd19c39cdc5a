/*
 * Immutable pair of a RecommendationFeedItem list and a hit pixel url string, with value-based
 * equals and hashCode. The copy helpers build a new page instead of changing this one. Page
 * equality relies on List.equals over the items, which uses RecommendationFeedItem.equals. So two
 * pages built separately from identical data compare equal.
 */
package ru.pelraro.portal.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendationFeedPage
{
  private final List<RecommendationFeedItem> items;
  private final String hitPtxUrl;

  public final List<RecommendationFeedItem> getItems()
  {
    return this.items;
  }

  public final String getHitPtxUrl()
  {
    return this.hitPtxUrl;
  }

  /** The hit pixel url (spelled "pxt" where the feed code reads it). */
  public final String getHitPxtUrl()
  {
    return getHitPtxUrl();
  }

  public RecommendationFeedPage(List<RecommendationFeedItem> items, String hitPtxUrl)
  {
    this.items = items;
    this.hitPtxUrl = hitPtxUrl;
  }

  public final RecommendationFeedPage copy(List<RecommendationFeedItem> items, String hitPtxUrl)
  {
    return new RecommendationFeedPage(items, hitPtxUrl);
  }

  // Default-argument bridge: each set bit in mask keeps the page's current value.
  public static RecommendationFeedPage copy$default(RecommendationFeedPage page, List items, String hitPtxUrl, int mask, Object marker)
  {
    // Example: mask 2 keeps this page's hitPtxUrl and takes the passed list. Mask 3 returns a page
    // equal to this one, and mask 0 uses both arguments.
    if ((mask & 0x1) != 0)
      items = page.items;
    if ((mask & 0x2) != 0)
      hitPtxUrl = page.hitPtxUrl;
    return page.copy(items, hitPtxUrl);
  }

  public String toString()
  {
    return "RecommendationFeedPage(items=" + this.items + ", hitPtxUrl=" + this.hitPtxUrl + ")";
  }

  public int hashCode()
  {
    int urlHash = 0;
    int hash = 31 * (this.items != null ? this.items.hashCode() : 0);
    String str = this.hitPtxUrl;
    if (str != null)
      urlHash = this.hitPtxUrl.hashCode();
    return hash + urlHash;
  }

  public boolean equals(Object other)
  {
    boolean result = true;
    if (this != other)
      if ((other instanceof RecommendationFeedPage))
      {
        RecommendationFeedPage that = (RecommendationFeedPage)other;
        // A null list or url matches only another null.
        if ((!Intrinsics.areEqual(this.items, that.items)) || (!Intrinsics.areEqual(this.hitPtxUrl, that.hitPtxUrl)))
          result = false;
      }
      else
      {
        return false;
      }
    return result;
  }
}
