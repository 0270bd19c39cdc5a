/*
 * Converts a FavoritePage into a FavoriteEntity for the database, the reverse of
 * FavoritePageMapper.
 */
package ru.pelraro.portal.data.favorites;

import kotlin.jvm.internal.Intrinsics;
import ru.pelraro.portal.data.favorite.FavoriteEntity;
import ru.pelraro.portal.model.FavoritePage;

public final class FavoritePageToEntityMapper {

    public FavoriteEntity toEntity(FavoritePage favoritePage) {
        Intrinsics.checkParameterIsNotNull(favoritePage, "entity");
        // The entity takes url before title, the opposite order from FavoritePage.
        return new FavoriteEntity(favoritePage.getId(), favoritePage.getUrl(), favoritePage.getTitle(), favoritePage.getAddingDate(), favoritePage.getReadPercent(), null, favoritePage.getArchive(), 32, null);
    }
}
