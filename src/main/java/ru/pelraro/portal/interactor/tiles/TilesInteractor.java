/*
 * Declares tile and bookmark operations: resolving an app package for a URL, and adding, reading,
 * checking, removing and observing stored tiles.
 */
package ru.pelraro.portal.interactor.tiles;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import ru.pelraro.portal.model.Tile;
import ru.pelraro.portal.ui.main.tiles.mapping.UiTileSuggestion;

public interface TilesInteractor {

    /**
     * Returns the result synchronously, unlike the other members, which return reactive types.
     */
    String getPackageId(String url);

    Completable addTile(UiTileSuggestion tile);

    Observable<List<Tile>> loadBookmarks();

    Single<Tile> getTile(long id);

    Single<Boolean> hasTileForUrl(String url);

    Completable removeTile(long id);

}
