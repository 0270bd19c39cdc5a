/*
 * Builds a RecommendationFeedPage from a parsed response. The items go through
 * RecoFeedItemMapper's type filter, and the page pixel's hit url is passed along with them.
 */
package ru.pelraro.portal.data.reco.remote;

import java.util.List;

import ru.pelraro.portal.data.reco.model.ApiRecoResponse;
import ru.pelraro.portal.model.RecommendationFeedItem;
import ru.pelraro.portal.model.RecommendationFeedPage;

public final class RecoResultMapper {

    private final RecoFeedItemMapper mapper;

    public RecoResultMapper(RecoFeedItemMapper recommendationFeedItemDataMapper) {
        mapper = recommendationFeedItemDataMapper;
    }

    public RecommendationFeedPage map(ApiRecoResponse entity) {
        List<RecommendationFeedItem> items = mapper.mapEntities(entity.getItems());
        // getPxt is dereferenced here, so the response must carry a pxt object.
        RecommendationFeedPage page = new RecommendationFeedPage(items, entity.getPxt().getHit());
        return page;
    }
}
