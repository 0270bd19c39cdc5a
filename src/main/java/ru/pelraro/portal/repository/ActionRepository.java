package ru.pelraro.portal.repository;

import androidx.annotation.NonNull;

import ru.pelraro.portal.model.RecommendationFeedItem;
import ru.pelraro.portal.model.RecommendationFeedParams;
import ru.pelraro.portal.model.RecosAndIsLastPage;

/**
 * Feed items and feed params each have an add and remove pair. clearAll is the only method with no
 * argument.
 */
public interface ActionRepository {

    @NonNull
    b.a.q<RecosAndIsLastPage> observeRecommendations();

    @NonNull
    b.a.b_2 addFeedItem(@NonNull RecommendationFeedItem reco);

    @NonNull
    b.a.b_2 removeFeedItem(@NonNull RecommendationFeedItem reco);

    @NonNull
    b.a.b_2 addFeedParams(@NonNull RecommendationFeedParams params);

    @NonNull
    b.a.b_2 removeFeedParams(@NonNull RecommendationFeedParams params);

    @NonNull
    b.a.b_2 clearAll();
}
