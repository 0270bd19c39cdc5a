/*
 * Converts TileEntity objects back into domain Tile objects for NtpTileMapper, copying id, title
 * and url in list order. toTiles and toTile are the interface entry points and delegate to
 * toInformers and toInformer.
 */
package ru.pelraro.portal.data.mapper2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.pelraro.portal.data.entity.TileEntity;
import ru.pelraro.portal.data.tiles.mapper.NtpTileMapper;
import ru.pelraro.portal.model.Tile;

public final class InformerMapper implements NtpTileMapper {

    /**
     * Throws on a null list. An empty input gives an empty list, otherwise one Tile per entity in
     * the same order.
     */
    public List<Tile> toInformers(List<TileEntity> entities) {
        Intrinsics.checkParameterIsNotNull(entities, "entities");

        ArrayList<Tile> list = new ArrayList<>();
        Iterator iterator = entities.iterator();

        while(iterator.hasNext()) {
            TileEntity entity = (TileEntity)iterator.next();
            Tile informer = this.toInformer(entity);
            list.add(informer);
        }

        return (List)list;
    }

    public Tile toInformer(TileEntity entity) {
        // Only id, title and url come from the entity. Converting through InformerEntityMapper and
        // back therefore keeps just those three fields.
        return new Tile(entity.getId(), entity.getTitle(), entity.getUrl(), 0, 0, null, 56, null);
    }

    @Override
    public List<Tile> toTiles(List<TileEntity> entities) {
        return toInformers(entities);
    }

    @Override
    public Tile toTile(TileEntity entity) {
        return toInformer(entity);
    }
}
