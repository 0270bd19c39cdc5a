package ru.pelraro.portal.ui.main.feed

import ru.pelraro.portal.model.RecommendationFeedItem

/**
 * Told when the user taps a recommendation in the feed.
 */
interface FeedItemClickListener {
    fun onFeedItemClick(feedItem: RecommendationFeedItem)
}

/**
 * The name the feed adapter and its view holders use for [FeedItemClickListener].
 */
typealias FeedItemListener = FeedItemClickListener
