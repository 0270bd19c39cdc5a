/*
 * Stateless sealed base for feed entries that only RecommendationFeedItem and ListItem may extend.
 */
package ru.pelraro.portal.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract sealed class FeedItem2 permits RecommendationFeedItem, ListItem {
    private FeedItem2() {
    }

    public FeedItem2(DefaultConstructorMarker gVar) {
        this();
    }
}
