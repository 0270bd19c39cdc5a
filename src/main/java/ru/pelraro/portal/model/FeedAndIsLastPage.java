/*
 * Pairs a list of feed items with a flag saying whether this is the last page, and compares and
 * hashes by both.
 */
package ru.pelraro.portal.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FeedAndIsLastPage {
    private final List<FeedItem2> feed;
    private final boolean isLastPage;

    public FeedAndIsLastPage(List<? extends FeedItem2> feed, boolean isLastPage) {
        Intrinsics.checkParameterIsNotNull(feed, "feed");
        // The list reference is stored as given, so later changes to that list show through
        // getFeed and alter equals and hashCode.
        this.feed = (List<FeedItem2>) feed;
        this.isLastPage = isLastPage;
    }

    public final List<FeedItem2> getFeed() {
        return this.feed;
    }

    public final boolean isLastPage() {
        return this.isLastPage;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FeedAndIsLastPage) {
                FeedAndIsLastPage other = (FeedAndIsLastPage) obj;
                // List equality is element by element and in order, so the same items in a
                // different order make the pairs unequal.
                if (!Intrinsics.areEqual(this.feed, other.feed) || !(this.isLastPage == other.isLastPage)) {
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
        // The flag adds 1 when true.
        int i2 = this.isLastPage ? 1 : 0;
        return i + i2;
    }

    @Override
    public String toString() {
        return "FeedAndIsLastPage(feed=" + this.feed + ", isLastPage=" + this.isLastPage + ")";
    }
}
