/*
 * Value type for the add-tile button. It keeps its view info in its own field as well as passing
 * it to Tile, and bases equality and hash code on that info alone. This is what lets
 * TilesPresenter find an equal button in a list with contains.
 */
package ru.pelraro.portal.ui.main.tiles.item;

import kotlin.jvm.internal.Intrinsics;

public final class AddTile extends Tile {

    private final TileViewInfo tileViewInfo;

    public AddTile(TileViewInfo tileViewInfo) {
        super(tileViewInfo, null);
        Intrinsics.checkParameterIsNotNull(tileViewInfo, "tileViewInfo");
        this.tileViewInfo = tileViewInfo;
    }

    @Override
    public TileViewInfo getTileViewInfo() {
        return this.tileViewInfo;
    }

    @Override
    public boolean equals(Object obj) {
        // Another AddTile is equal exactly when its TileViewInfo is equal.
        return this == obj || ((obj instanceof AddTile) && Intrinsics.areEqual(getTileViewInfo(), ((AddTile) obj).getTileViewInfo()));
    }

    @Override
    public int hashCode() {
        TileViewInfo tileViewInfo = getTileViewInfo();
        return tileViewInfo != null ? tileViewInfo.hashCode() : 0;
    }

    public String toString() {
        return "AddTile(tileViewInfo=" + getTileViewInfo() + ")";
    }
}
