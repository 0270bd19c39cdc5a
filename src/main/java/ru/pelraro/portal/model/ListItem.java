package ru.pelraro.portal.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base of the ad entries of a feed list (FeedItem and its ad items), next to the recommendations
 * under FeedItem2. Sealed, as the Kotlin sealed class it was.
 */
public abstract sealed class ListItem extends FeedItem2 permits FeedItem {

    protected ListItem(DefaultConstructorMarker $constructor_marker) {
        super($constructor_marker);
    }
}
