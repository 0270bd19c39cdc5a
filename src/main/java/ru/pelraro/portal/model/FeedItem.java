/*
 * List entries for a feed that carry a position index, in two kinds: a placeholder holding only
 * the index, and an entry holding the index plus a NativeAd. Each subclass stores its own copy of
 * the index and overrides getIndex; the base field and the subclass field both receive the same
 * constructor argument. Equality is by value: the placeholder compares the index only, and the ad
 * entry compares the index and the ad.
 */
package ru.pelraro.portal.model;

import com.my.target.nativeads.NativeAd;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract non-sealed class FeedItem extends ListItem {
    private final int index;

    public int getIndex() {
        return this.index;
    }

    private FeedItem(int index) {
        super(null);
        this.index = index;
    }

    // The marker argument is ignored. It only selects this overload, which forwards to the private
    // constructor.
    public FeedItem(int index, DefaultConstructorMarker $constructor_marker) {
        this(index);
    }

    public static final class AdStubItem extends FeedItem {
        private final int index;

        @Override
        public int getIndex() {
            return this.index;
        }

        public AdStubItem(int index) {
            super(index, (DefaultConstructorMarker)null);
            this.index = index;
        }

        @Override
        public boolean equals(Object other) {
            if(this != other) {
                boolean sameIndex;
                // instanceof also rejects null, so equals(null) returns false.
                if(other instanceof AdStubItem) {
                    AdStubItem item = (AdStubItem)other;
                    if(this.getIndex() == item.getIndex()) {
                        sameIndex = true;
                    } else {
                        sameIndex = false;
                    }

                    if(sameIndex) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // The hash is the index itself, so index 3 hashes to 3, consistent with equals
            // comparing the index alone.
            return this.getIndex();
        }

        @Override
        public String toString() {
            return "AdStubItem(index=" + this.getIndex() + ")";
        }
    }

    public static final class AdFeedItem extends FeedItem {
        private final int index;
        private final NativeAd nativeAd;

        @Override
        public int getIndex() {
            return this.index;
        }

        /**
         * Clears the NativeAd listener and then unregisters its view. The NativeAd reference
         * itself is kept, so equals and hashCode are unchanged.
         */
        public final void clearAd() {
            this.nativeAd.setListener((NativeAd.NativeAdListener)null);
            this.nativeAd.unregisterView();
        }

        public AdFeedItem(int index, NativeAd nativeAd) {
            super(index, (DefaultConstructorMarker)null);
            Intrinsics.checkParameterIsNotNull(nativeAd, "nativeAd");
            this.index = index;
            this.nativeAd = nativeAd;
        }

        public final NativeAd getNativeAd() {
            return this.nativeAd;
        }

        @Override
        public boolean equals(Object other) {
            if(this != other) {
                boolean sameIndex;
                if(other instanceof AdFeedItem) {
                    AdFeedItem item = (AdFeedItem)other;
                    if(this.getIndex() == item.getIndex()) {
                        sameIndex = true;
                    } else {
                        sameIndex = false;
                    }

                    // Two entries with the same index but different NativeAd objects are unequal
                    // unless NativeAd.equals treats them as equal.
                    if(sameIndex && Intrinsics.areEqual(this.nativeAd, item.nativeAd)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            int result = this.getIndex();
            NativeAd ad = this.nativeAd;
            // For example, index 2 with an ad hash of 10 gives 2 * 31 + 10 = 72.
            return result * 31 + (ad != null?ad.hashCode():0);
        }

        @Override
        public String toString() {
            return "AdFeedItem(index=" + this.getIndex() + ", nativeAd=" + this.nativeAd + ")";
        }
    }
}
