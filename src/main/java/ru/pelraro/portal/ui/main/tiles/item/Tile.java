package ru.pelraro.portal.ui.main.tiles.item;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Tile {

    /**
     * Subclasses pass the same TileViewInfo here, keep their own reference and override the
     * getter.
     */
    private Tile(TileViewInfo tileViewInfo) {
        this.tileViewInfo = tileViewInfo;
    }

    // The marker parameter is unused; it only distinguishes this constructor
    public Tile(TileViewInfo tileViewInfo, DefaultConstructorMarker marker) {
        this(tileViewInfo);
    }

    private final TileViewInfo tileViewInfo;

    public TileViewInfo getTileViewInfo() {
        return this.tileViewInfo;
    }

    /** The view info under the short name the tile adapter reads it by. */
    public TileViewInfo getInfo() {
        return getTileViewInfo();
    }
}
