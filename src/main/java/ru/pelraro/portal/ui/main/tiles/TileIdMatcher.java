/*
 * Decides whether a new tile has a given old id, for the adapter's DiffUtil identity check. URL
 * and counter tiles compare their numeric id without regard to class, and the add tile never
 * matches. invoke unboxes the id and forwards to matches, and INSTANCE is the single shared
 * instance.
 */
package ru.pelraro.portal.ui.main.tiles;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.pelraro.portal.ui.main.tiles.item.AddTile;
import ru.pelraro.portal.ui.main.tiles.item.CounterTile;
import ru.pelraro.portal.ui.main.tiles.item.Tile;
import ru.pelraro.portal.ui.main.tiles.item.UrlTile;

final class TileIdMatcher extends Lambda implements kotlin.jvm.functions.Function2 {
    public static final TileIdMatcher INSTANCE;

    @Override
    public Object invoke(Object id, Object tile) {
        return this.matches(((Number)id).longValue(), (Tile)tile);
    }

    public final boolean matches(long old, Tile neu) {
        Intrinsics.checkParameterIsNotNull(neu, "new");
        boolean result;
        if (neu instanceof UrlTile) {
            // A new UrlTile with id 5 matches an old id of 5 even if the old tile was a
            // CounterTile.
            result = old == ((UrlTile)neu).getId();
        } else {
            if (!(neu instanceof CounterTile)) {
                if (!(neu instanceof AddTile)) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                // An add tile has no id, so no old id can equal it.
                result = false;
            }
            else {
                result = old == ((CounterTile)neu).getId();
            }
        }

        return result;
    }

    TileIdMatcher() {
        super(2);
    }

    static {
        INSTANCE = new TileIdMatcher();
    }
}
