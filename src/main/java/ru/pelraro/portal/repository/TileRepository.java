package ru.pelraro.portal.repository;

import androidx.annotation.NonNull;

import b.a.u;

import java.util.List;

import ru.pelraro.portal.model.Tile;
import ru.pelraro.portal.ui.main.tiles.mapping.UiTileSuggestion;

/**
 * Tiles are saved from a UI suggestion type but read back as Tile. Deletion is by long id.
 */
public interface TileRepository {

    @NonNull
    u<Tile> observeTile(long tileId);

    @NonNull
    b.a.q<List<Tile>> observeTiles();

    @NonNull
    b.a.b_2 saveTile(@NonNull UiTileSuggestion tile);

    @NonNull
    b.a.b_2 deleteTile(long tileId);

    @NonNull
    b.a.b_2 clearTiles();

    @NonNull
    u<Boolean> isTileVisible(@NonNull String tileName);

}
