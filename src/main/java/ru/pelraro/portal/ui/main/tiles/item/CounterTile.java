/*
 * A tile with an id and an int counter. TilesPresenter reads only the id. Equality and hashing
 * cover the id, the view info and the counter, so a change in the counter alone makes the tiles
 * unequal.
 */
package ru.pelraro.portal.ui.main.tiles.item;

import kotlin.jvm.internal.Intrinsics;

public final class CounterTile extends Tile {

    private final long id;
    private final TileViewInfo tileViewInfo;
    private final int counter;

    public CounterTile(long id, TileViewInfo tileViewInfo, int counter) {
        super(tileViewInfo, null);
        Intrinsics.checkParameterIsNotNull(tileViewInfo, "tileViewInfo");
        this.id = id;
        this.tileViewInfo = tileViewInfo;
        this.counter = counter;
    }

    public TileViewInfo getTileViewInfo() {
        return this.tileViewInfo;
    }

    public final long getId() {
        return this.id;
    }

    public final int getCounter() {
        return this.counter;
    }

    public boolean equals(Object obj) {
        boolean equal = true;
        if (this != obj) {
            // A non-CounterTile argument, or any field that differs, gives false. The same
            // instance gives true without comparing fields.
            equal = ((obj instanceof CounterTile) && this.id == ((CounterTile) obj).id && Intrinsics.areEqual(getTileViewInfo(), ((CounterTile) obj).getTileViewInfo()) && this.counter == ((CounterTile) obj).counter) ? true : false;
        }
        return equal;
    }

    public int hashCode() {
        long id = this.id;
        int result = ((int) (id ^ (id >>> 32))) * 31;
        TileViewInfo tileViewInfo = getTileViewInfo();
        // The hash is ((foldedId * 31 + infoHash) * 31) + counter. For example, id 1, info hash 0
        // and counter 2 give 31 * 31 + 2 = 963.
        return (((result + (tileViewInfo != null ? tileViewInfo.hashCode() : 0)) * 31) + this.counter);
    }

    public String toString() {
        return "CounterTile(id="
                + this.id + ", tileViewInfo="
                + getTileViewInfo() + ", counter="
                + this.counter + ")";
    }
}
