/*
 * Turns parsed response items into RecommendationFeedItem objects for the feed. mapEntities
 * filters by type, sending "document" entries to mapItem and logging the others, so the output can
 * be shorter than the input but keeps its order. mapItem flattens a document and its pixel pair
 * into one item and uses the first picture as the preview.
 */
package ru.pelraro.portal.data.reco.remote;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ru.pelraro.portal.data.reco.model.ApiDocument;
import ru.pelraro.portal.data.reco.model.ApiItem;
import ru.pelraro.portal.model.RecommendationFeedItem;
import ru.pelraro.portal.services.log.Logger;

public final class RecoFeedItemMapper {

    public static final Companion companion = new Companion();

    private final Logger logger;

    public RecoFeedItemMapper(Logger logger) {
        this.logger = logger;
    }

    public List<RecommendationFeedItem> mapEntities(List<ApiItem> entities) {
        // Sized to the input because at most every entry is kept.
        ArrayList<RecommendationFeedItem> feedItemList = new ArrayList<>(entities.size());

        for (ApiItem entity : entities) {
            // Only "document" items can be shown in the feed
            if (Objects.equals(entity.getType(), "document")) {
                feedItemList.add(mapItem(entity));
            } else {
                // Logs the whole item through its toString, which includes every document field.
                logger.logTagged("RecoFeedItemMapper", "Got unsupported feed item type " + entity.getType() + " item: " + entity);
            }
        }

        return feedItemList;
    }

    public RecommendationFeedItem mapItem(ApiItem item) {
        ApiDocument document = item.getData();

        // When the document has no pictures the preview url stays empty rather than null.
        String previewImageUrl = "";

        if (!document.getPictures().isEmpty()) {
            // Only the first picture is used, whatever its width or height.
            previewImageUrl = document.getPictures().get(0).getUrl();
        }

        // The constructor takes positional strings in this order: id, title, snippet, url,
        // preview, show pixel, click pixel. Swapping two of them would still compile.
        RecommendationFeedItem feedItem = new RecommendationFeedItem(
                document.getId(),
                document.getTitle(),
                document.getSnippet(),
                document.getUrl(),
                previewImageUrl,
                document.getPxt().getShow(),
                document.getPxt().getClick()
        );
        return feedItem;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
