package ru.pelraro.portal.data.tiles.mapper;

import java.util.List;

import ru.pelraro.portal.data.entity.TileEntity;
import ru.pelraro.portal.model.Tile;

/**
 * Turns stored tile rows into the model tiles of the new-tab page (TilesRepository reads through
 * it). InformerMapper is the implementation Koin provides.
 */
public interface NtpTileMapper {
    /** One Tile per row, in row order. */
    List<Tile> toTiles(List<TileEntity> entities);

    Tile toTile(TileEntity entity);
}
