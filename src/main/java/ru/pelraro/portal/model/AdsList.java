/*
 * Holds an immutable pair: a list of feed items and a noAds flag, with value equality over both.
 * The constructor keeps the caller's list reference rather than copying it, so later changes to
 * that list show through getItems.
 */
package ru.pelraro.portal.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AdsList {
    private final List<FeedItem> items;
    private final boolean noAds;

    public final List<FeedItem> getItems() {
        return this.items;
    }

    public final boolean getNoAds() {
        return this.noAds;
    }

    /**
     * A null list makes the Kotlin null check throw before any field is set. The cast only changes
     * the declared element type for storage.
     */
    public AdsList(List<? extends FeedItem> items, boolean noAds) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        this.items = (List<FeedItem>) items;
        this.noAds = noAds;
    }

    /**
     * Each set bit in i keeps the current field and ignores the matching argument: bit 1 keeps
     * items and bit 2 keeps noAds. So i = 3 returns a copy equal to adsList. obj is not read.
     */
    public static AdsList copy$default(AdsList adsList, List items, boolean noAds, int i, Object obj) {
        if ((i & 1) != 0) {
            items = adsList.items;
        }

        if ((i & 2) != 0) {
            noAds = adsList.noAds;
        }

        return adsList.copy(items, noAds);
    }

    public final AdsList copy(List<? extends FeedItem> items, boolean noAds) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        return new AdsList(items, noAds);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AdsList) {
                AdsList adsList = (AdsList) other;
                return Intrinsics.areEqual(this.items, adsList.items) && this.noAds == adsList.noAds;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Computes items.hashCode() * 31, plus 1 when noAds is true or 0 when it is false.
     */
    public int hashCode() {
        List<FeedItem> items = this.items;
        return (items != null ? items.hashCode() : 0) * 31 + (this.noAds ? 1 : 0);
    }

    public String toString() {
        return "AdsList(items=" + this.items + ", noAds=" + this.noAds + ")";
    }
}
