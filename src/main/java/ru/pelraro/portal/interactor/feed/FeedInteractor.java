/*
 * Declares the feed contract: a stream of feed pages with a last-page flag, plus completables that
 * take an image size, record item views and clicks, and clear cached data.
 */
package ru.pelraro.portal.interactor.feed;

import io.reactivex.Completable;
import io.reactivex.Observable;

import ru.pelraro.portal.model.FeedAndIsLastPage;
import ru.pelraro.portal.model.RecommendationFeedItem;

public interface FeedInteractor {

    Observable<FeedAndIsLastPage> observeFeed();

    Completable loadFeedPage(int imageSize);

    Completable markItemViewed(RecommendationFeedItem feedItem);

    Completable markItemClicked(RecommendationFeedItem feedItem);

    Completable prefetchFeedPage(int imageSize);

    Completable clearCache();

}
