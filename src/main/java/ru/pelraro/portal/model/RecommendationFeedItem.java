/*
 * Immutable feed entry holding seven strings: an id, a title, content, a target url, an image url
 * and two pixel urls. equals and hashCode are based on exactly those seven values. It subclasses
 * FeedItem2 and passes null to its constructor, so it can sit in a collection typed as FeedItem2.
 * Equality and hashing ignore whatever state FeedItem2 holds.
 */
package ru.pelraro.portal.model;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendationFeedItem extends FeedItem2
{

  private final String id;

  private final String title;

  private final String content;

  private final String url;

  private final String imageUrl;

  private final String showPxtUrl;

  private final String clickPxtUrl;

  public final String getId()
  {
    return this.id;
  }

  public final String getTitle()
  {
    return this.title;
  }

  public final String getContent()
  {
    return this.content;
  }

  public final String getUrl()
  {
    return this.url;
  }

  public final String getImageUrl()
  {
    return this.imageUrl;
  }

  public final String getShowPxtUrl()
  {
    return this.showPxtUrl;
  }

  public final String getClickPxtUrl()
  {
    return this.clickPxtUrl;
  }

  public RecommendationFeedItem(String id, String title, String content, String url, String imageUrl, String showPxtUrl, String clickPxtUrl)
  {
    super(null);
    this.id = id;
    this.title = title;
    this.content = content;
    this.url = url;
    this.imageUrl = imageUrl;
    this.showPxtUrl = showPxtUrl;
    this.clickPxtUrl = clickPxtUrl;
  }

  public String toString()
  {
    return "RecommendationFeedItem(id=" + this.id + ", title=" + this.title + ", content=" + this.content + ", url=" + this.url + ", imageUrl=" + this.imageUrl + ", showPxtUrl=" + this.showPxtUrl + ", clickPxtUrl=" + this.clickPxtUrl + ")";
  }

  public int hashCode()
  {
    int clickHash = 0;
    // Applies h = 31 * h + fieldHash across the first six fields, with nulls counting as 0, and
    // clickPxtUrl is added below. Example: with only id set, to a string whose hash is 1, the
    // result is 31 to the sixth power, 887503681.
    int hash = 31 * (31 * (31 * (31 * (31 * (31 * (this.id != null ? this.id.hashCode() : 0) + (this.title != null ? this.title.hashCode() : 0)) + (this.content != null ? this.content.hashCode() : 0)) + (this.url != null ? this.url.hashCode() : 0)) + (this.imageUrl != null ? this.imageUrl.hashCode() : 0)) + (this.showPxtUrl != null ? this.showPxtUrl.hashCode() : 0));
    String str = this.clickPxtUrl;
    if (str != null)
      clickHash = this.clickPxtUrl.hashCode();
    return hash + clickHash;
  }

  public boolean equals(Object other)
  {
    boolean result = true;
    // Two items are equal only when all seven strings match under null-aware comparison. An
    // instance of any other FeedItem2 subclass is never equal to this one.
    if (this != other)
      if ((other instanceof RecommendationFeedItem))
      {
        RecommendationFeedItem that = (RecommendationFeedItem)other;
        if ((!Intrinsics.areEqual(this.id, that.id)) || (!Intrinsics.areEqual(this.title, that.title)) || (!Intrinsics.areEqual(this.content, that.content)) || (!Intrinsics.areEqual(this.url, that.url)) || (!Intrinsics.areEqual(this.imageUrl, that.imageUrl)) || (!Intrinsics.areEqual(this.showPxtUrl, that.showPxtUrl)) || (!Intrinsics.areEqual(this.clickPxtUrl, that.clickPxtUrl)))
          result = false;
      }
      else
      {
        return false;
      }
    return result;
  }
}
