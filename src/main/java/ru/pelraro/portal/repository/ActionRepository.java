/*
 * Repository contract for a recommendation feed. observeRecommendations streams RecosAndIsLastPage
 * values, and Completables add or remove feed items and feed parameters or clear everything. A
 * second set of methods covers paging and item logging. observeRecos is a default that only
 * forwards to observeRecommendations.
 */
package ru.pelraro.portal.repository;

import androidx.annotation.NonNull;

import ru.pelraro.portal.model.RecommendationFeedItem;
import ru.pelraro.portal.model.RecommendationFeedParams;
import ru.pelraro.portal.model.RecosAndIsLastPage;

public interface ActionRepository {

    @NonNull
    io.reactivex.Observable<RecosAndIsLastPage> observeRecommendations();

    @NonNull
    io.reactivex.Completable addFeedItem(@NonNull RecommendationFeedItem reco);

    @NonNull
    io.reactivex.Completable removeFeedItem(@NonNull RecommendationFeedItem reco);

    @NonNull
    io.reactivex.Completable addFeedParams(@NonNull RecommendationFeedParams params);

    @NonNull
    io.reactivex.Completable removeFeedParams(@NonNull RecommendationFeedParams params);

    @NonNull
    io.reactivex.Completable clearAll();

    // The same operations under the names the feed repository (data/feed/FeedRepository) gives
    // them: observeFeed = observeRecommendations, loadFirstPage = addFeedParams, loadNextPage =
    // removeFeedParams, logFeedItemShown = addFeedItem, logFeedItemClick = removeFeedItem.

    @NonNull
    io.reactivex.Observable observeFeed();

    @NonNull
    io.reactivex.Completable loadFirstPage(@NonNull RecommendationFeedParams params);

    @NonNull
    io.reactivex.Completable loadNextPage(@NonNull RecommendationFeedParams params);

    /**
     * Logging calls take a single feed item and report only completion or error.
     */
    @NonNull
    io.reactivex.Completable logFeedItemShown(@NonNull RecommendationFeedItem feedItem);

    @NonNull
    io.reactivex.Completable logFeedItemClick(@NonNull RecommendationFeedItem feedItem);

    /**
     * The name FeedInteractorImpl uses for observeRecommendations.
     */
    @NonNull
    default io.reactivex.Observable<RecosAndIsLastPage> observeRecos() {
        // Pure forwarding, so implementations need to override only observeRecommendations.
        return observeRecommendations();
    }
}
