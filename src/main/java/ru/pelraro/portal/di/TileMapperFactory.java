package ru.pelraro.portal.di;

import ru.pelraro.portal.ui.main.tiles.mapping.TileDataMapper;

/**
 * Holds no state, so one shared instance can serve as the factory. Each call returns a new
 * TileDataMapper.
 */
final class TileMapperFactory extends c.d.b.j implements c.d.a.b_2<org.koin.b.c.a_2, TileDataMapper> {
    public static final TileMapperFactory instance = new TileMapperFactory();

    TileMapperFactory() {
        super(1);
    }

    @Override
    public final TileDataMapper a(org.koin.b.c.a_2 it) {
        c.d.b.i.b(it, "it");
        return new TileDataMapper();
    }
}
