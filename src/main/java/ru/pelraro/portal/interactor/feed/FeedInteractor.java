package ru.pelraro.portal.interactor.feed;

import b.a.b_2;
import b.a.q;

import ru.pelraro.portal.model.FeedAndIsLastPage;
import ru.pelraro.portal.model.RecommendationFeedItem;

public interface FeedInteractor {

    q<FeedAndIsLastPage> observeFeed();

    b_2 loadFeedPage(int imageSize);

    b_2 markItemViewed(RecommendationFeedItem feedItem);

    b_2 markItemClicked(RecommendationFeedItem feedItem);

    /**
     * The implementation stores the request params and then loads ads; loadFeedPage does neither
     * of the ad steps.
     */
    b_2 prefetchFeedPage(int imageSize);

    b_2 clearCache();

}
