/*
 * Converts domain Tile objects into TileEntity objects, copying only id, title and url and keeping
 * list order. toEntities is the TileEntityMapper entry point and delegates to toInformerEntities,
 * which calls toInformerEntity once per tile.
 */
package ru.pelraro.portal.data.mapper2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.pelraro.portal.data.entity.TileEntity;
import ru.pelraro.portal.data.tiles.mapper.TileEntityMapper;
import ru.pelraro.portal.model.Tile;

public final class InformerEntityMapper implements TileEntityMapper {
    /**
     * Throws on a null list. An empty list gives an empty ArrayList, and n tiles give n entities
     * in the same order.
     */
    public final List<TileEntity> toInformerEntities(List<Tile> entities) {
        Intrinsics.checkParameterIsNotNull(entities, "entities");
        ArrayList<TileEntity> list = new ArrayList<>();
        Iterator iterator = entities.iterator();

        while(iterator.hasNext()) {
            Tile entity = (Tile)iterator.next();
            TileEntity informerEntity = toInformerEntity(entity);
            list.add(informerEntity);
        }

        return (List)list;
    }

    public TileEntity toInformerEntity(Tile entity) {
        // Any other Tile fields are dropped, so this conversion loses data.
        return new TileEntity(entity.getId(), entity.getTitle(), entity.getUrl());
    }

    @Override
    public List<TileEntity> toEntities(List<Tile> tiles) {
        return toInformerEntities(tiles);
    }
}
