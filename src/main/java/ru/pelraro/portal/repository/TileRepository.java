/*
 * Tile store contract. It reads one Tile by numeric id as a Single and the full list as a stream.
 * It saves from a UI suggestion model, deletes by id or clears all, and checks visibility by name.
 */
package ru.pelraro.portal.repository;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import java.util.List;

import ru.pelraro.portal.model.Tile;
import ru.pelraro.portal.ui.main.tiles.mapping.UiTileSuggestion;

public interface TileRepository {

    @NonNull
    Single<Tile> observeTile(long tileId);

    @NonNull
    io.reactivex.Observable<List<Tile>> observeTiles();

    @NonNull
    io.reactivex.Completable saveTile(@NonNull UiTileSuggestion tile);

    @NonNull
    io.reactivex.Completable deleteTile(long tileId);

    @NonNull
    io.reactivex.Completable clearTiles();

    @NonNull
    Single<Boolean> isTileVisible(@NonNull String tileName);

}
