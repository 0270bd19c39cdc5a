package ru.pelraro.portal.data.tiles.mapper;

import java.util.List;

import ru.pelraro.portal.data.entity.TileEntity;
import ru.pelraro.portal.model.Tile;

/**
 * Turns model tiles into the rows TileDao stores (TilesRepository writes through it).
 * InformerEntityMapper is the implementation Koin provides.
 */
public interface TileEntityMapper {
    /** One row per Tile, in list order. */
    List<TileEntity> toEntities(List<Tile> tiles);
}
