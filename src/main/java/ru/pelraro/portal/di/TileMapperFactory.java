/*
 * Supplies Koin with a factory that only null-checks its injection parameters and returns a new
 * TileDataMapper on each call; TilesDefinition uses its shared instance for the "tile_add" scoped
 * mapper.
 */
package ru.pelraro.portal.di;

import ru.pelraro.portal.ui.main.tiles.mapping.TileDataMapper;

final class TileMapperFactory extends kotlin.jvm.internal.Lambda<ru.pelraro.portal.ui.main.tiles.mapping.TileDataMapper> implements kotlin.jvm.functions.Function1<org.koin.core.parameter.ParameterList, TileDataMapper> {
    public static final TileMapperFactory instance = new TileMapperFactory();

    TileMapperFactory() {
        super(1);
    }

    @Override
    public final TileDataMapper invoke(org.koin.core.parameter.ParameterList it) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        return new TileDataMapper();
    }
}
