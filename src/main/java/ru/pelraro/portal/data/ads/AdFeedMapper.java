/*
 * Wraps a loaded native ad and its feed position into an ad feed item, and rejects a null ad up
 * front.
 */
package ru.pelraro.portal.data.ads;

import kotlin.jvm.internal.Intrinsics;

import com.my.target.nativeads.NativeAd;

import ru.pelraro.portal.model.FeedItem;

public final class AdFeedMapper {
    public final FeedItem.AdFeedItem map(int position, NativeAd entity) {
        Intrinsics.checkParameterIsNotNull(entity, "entity");

        return new FeedItem.AdFeedItem(position, entity);
    }
}
