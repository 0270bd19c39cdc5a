/*
 * Pairs a list of feed items with a flag saying whether more ads are needed, and compares and
 * hashes by both.
 */
package ru.pelraro.portal.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FeedAndMoreAdsNeeded {
    private final List<FeedItem2> feed;
    private final boolean moreAdsNeeded;

    public FeedAndMoreAdsNeeded(List<? extends FeedItem2> feed, boolean moreAdsNeeded) {
        Intrinsics.checkParameterIsNotNull(feed, "feed");
        // The wildcard list is narrowed to List<FeedItem2> by an unchecked cast and kept by
        // reference. Later edits to that list therefore change this object's equality and hash.
        this.feed = (List<FeedItem2>) feed;
        this.moreAdsNeeded = moreAdsNeeded;
    }

    public final List<FeedItem2> getFeed() {
        return this.feed;
    }

    public final boolean isMoreAdsNeeded() {
        return this.moreAdsNeeded;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FeedAndMoreAdsNeeded) {
                FeedAndMoreAdsNeeded other = (FeedAndMoreAdsNeeded) obj;
                // Matches only when the lists are equal element by element in the same order and
                // the flags agree.
                if (!Intrinsics.areEqual(this.feed, other.feed) || !(this.moreAdsNeeded == other.moreAdsNeeded)) {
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
        int hashCode2 = this.feed != null ? this.feed.hashCode() : 0;
        int i = hashCode2 * 31;
        int i2 = this.moreAdsNeeded ? 1 : 0;
        // The result is 31 times the list hash, plus 1 when more ads are needed.
        return i + i2;
    }

    @Override
    public String toString() {
        return "FeedAndMoreAdsNeeded(feed=" + this.feed + ", moreAdsNeeded=" + this.moreAdsNeeded + ")";
    }
}
