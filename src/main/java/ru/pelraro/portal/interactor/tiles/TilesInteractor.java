package ru.pelraro.portal.interactor.tiles;

import b.a.b_2;
import b.a.q;
import b.a.u;

import java.util.List;

import ru.pelraro.portal.model.Tile;
import ru.pelraro.portal.ui.main.tiles.mapping.UiTileSuggestion;

/**
 * Tiles are addressed by numeric id for reads and removal, and by url for checks.
 */
public interface TilesInteractor {

    String getPackageId(String url);

    b_2 addTile(UiTileSuggestion tile);

    q<List<Tile>> loadBookmarks();

    u<Tile> getTile(long id);

    u<Boolean> hasTileForUrl(String url);

    b_2 removeTile(long id);

}
