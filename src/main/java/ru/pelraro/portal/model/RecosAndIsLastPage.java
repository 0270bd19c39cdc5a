/*
 * Immutable pair of a RecommendationFeedItem list and a boolean read through isLastPage(), with
 * equals and hashCode over both values.
 */
package ru.pelraro.portal.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RecosAndIsLastPage
{

  private final List<RecommendationFeedItem> recos;
  private final boolean isLastPage;

  public RecosAndIsLastPage(List<RecommendationFeedItem> recos, boolean isLastPage)
  {
    this.recos = recos;
    this.isLastPage = isLastPage;
  }

  public final List<RecommendationFeedItem> getRecos()
  {
    return this.recos;
  }

  public final boolean isLastPage()
  {
    return this.isLastPage;
  }

  public String toString()
  {
    return "RecosAndIsLastPage(recos=" + this.recos + ", isLastPage=" + this.isLastPage + ")";
  }

  public int hashCode()
  {
    List<RecommendationFeedItem> list = this.recos;
    int hash = (list != null ? list.hashCode() : 0) * 31;
    // The list hash is scaled by 31 before the flag adds 1 or 0. A null list with the flag set
    // hashes to 1. An empty list with the flag clear hashes to 31, because the List contract gives
    // an empty list hash 1.
    return hash + (this.isLastPage ? 1 : 0);
  }

  public boolean equals(Object other)
  {
    boolean result = true;
    if (this != other)
      if ((other instanceof RecosAndIsLastPage))
      {
        RecosAndIsLastPage that = (RecosAndIsLastPage)other;
        if ((!Intrinsics.areEqual(this.recos, that.recos)) || (this.isLastPage != that.isLastPage))
          result = false;
      }
      else
      {
        return false;
      }
    return result;
  }
}
