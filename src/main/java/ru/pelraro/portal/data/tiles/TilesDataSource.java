/*
 * Reactive contract for tile storage: add, remove and check single tiles by URL, store a batch of
 * tiles, and read all tiles or one tile by id.
 */
package ru.pelraro.portal.data.tiles;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import ru.pelraro.portal.model.Tile;

public interface TilesDataSource {

	Completable deleteTile(String url);

	Completable putTile(String url, String title);

	Completable putTiles(List<Tile> tiles);

	Observable<List<Tile>> getAllTiles();

	Single<Tile> getTile(long tileId);

	Single<Boolean> hasTile(String url);
}
