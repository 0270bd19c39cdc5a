/*
 * Converts stored FavoriteEntity rows into FavoritePage models, either one at a time or as a list
 * that keeps the input order.
 */
package ru.pelraro.portal.data.favorites;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import ru.pelraro.portal.data.favorite.FavoriteEntity;
import ru.pelraro.portal.model.FavoritePage;

public final class FavoritePageMapper {

    public List<FavoritePage> transformList(List<FavoriteEntity> entities) {
        Intrinsics.checkParameterIsNotNull(entities, "entities");
        // Presized to the input size, and an empty input gives an empty list.
        Collection<FavoritePage> favoritePages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entities, 10));
        for (FavoriteEntity entity : entities) {
            favoritePages.add(transform(entity));
        }
        return (List<FavoritePage>) favoritePages;
    }

    public FavoritePage transform(FavoriteEntity favoriteEntity) {
        Intrinsics.checkParameterIsNotNull(favoriteEntity, "entity");
        // FavoritePage takes title before url, while the entity constructor used in
        // FavoritePageToEntityMapper takes url before title. Keep each call matched to its own
        // constructor.
        return new FavoritePage(favoriteEntity.getId(), favoriteEntity.getTitle(), favoriteEntity.getUrl(), favoriteEntity.getArchive(), favoriteEntity.getImage(), favoriteEntity.getDatetime(), favoriteEntity.getReadPercent());
    }
}
