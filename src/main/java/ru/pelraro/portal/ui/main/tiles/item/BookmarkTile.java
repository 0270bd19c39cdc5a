/*
 * A tile with a numeric id, which TilesPresenter uses when opening or deleting it. It has value
 * equality over the id and the view info.
 */
package ru.pelraro.portal.ui.main.tiles.item;

import kotlin.jvm.internal.Intrinsics;

public final class BookmarkTile extends Tile implements UrlTile {

    private final long id;
    private final TileViewInfo tileViewInfo;

    public BookmarkTile(long id, TileViewInfo tileViewInfo) {
        super(tileViewInfo, null);
        Intrinsics.checkParameterIsNotNull(tileViewInfo, "tileViewInfo");
        this.id = id;
        this.tileViewInfo = tileViewInfo;
    }

    public TileViewInfo getTileViewInfo() {
        return this.tileViewInfo;
    }

    public final long getId() {
        return this.id;
    }

    public boolean equals(Object obj) {
        // Two bookmarks with the same id but different view info are not equal.
        return this == obj || ((obj instanceof BookmarkTile) && this.id == ((BookmarkTile) obj).id && Intrinsics.areEqual(getTileViewInfo(), ((BookmarkTile) obj).getTileViewInfo()));
    }

    public int hashCode() {
        long id = this.id;
        // The long id is folded into an int by XOR-ing its upper and lower halves, as
        // Long.hashCode does. The result is multiplied by 31 before the info hash is added.
        int result = ((int) (id ^ (id >>> 32))) * 31;
        TileViewInfo tileViewInfo = getTileViewInfo();
        return result + (tileViewInfo != null ? tileViewInfo.hashCode() : 0);
    }

    public String toString() {
        return "BookmarkTile(id=" + this.id + ", tileViewInfo=" + getTileViewInfo() + ")";
    }
}
