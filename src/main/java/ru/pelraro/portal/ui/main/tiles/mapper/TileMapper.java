/*
 * Converts a model tile and its position into a TileViewInfo. A blank title is filled in from the
 * tile's URL, and positions below a configured count are marked as always fully visible.
 */
package ru.pelraro.portal.ui.main.tiles.mapper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.net.MalformedURLException;
import java.net.URL;

import ru.pelraro.portal.R;
import ru.pelraro.portal.model.Tile;
import ru.pelraro.portal.resources.ResourceProvider;
import ru.pelraro.portal.ui.main.tiles.item.TileViewInfo;

public final class TileMapper {

    private final ResourceProvider resourceManager;
    private final int alwaysFullyVisibleTilesCount;

    public TileMapper(ResourceProvider resourceManager) {
        Intrinsics.checkParameterIsNotNull(resourceManager, "resourceManager");
        this.resourceManager = resourceManager;
        // The count is read once here and reused for every map call.
        this.alwaysFullyVisibleTilesCount = this.resourceManager.getInteger2(R.integer.always_fully_visible_tiles_count);
    }

    public final TileViewInfo map(Tile tile, int index) {
        Intrinsics.checkParameterIsNotNull(tile, "tile");
        try {
            String title;
            // A blank title is replaced by the URL's host plus its path. For example, host a.b and
            // path /c give a.b/c, and any query is dropped.
            if (StringsKt.isBlank((CharSequence) tile.getTitle())) {
                URL url = new URL(tile.getUrl());
                title = url.getHost() + url.getPath();
            } else {
                title = tile.getTitle();
            }
            return new TileViewInfo(title, tile.getTileIconRes(), tile.getBackgroundColor(), tile.getTileIconPath(), index < this.alwaysFullyVisibleTilesCount);
        } catch (MalformedURLException e) {
            // A malformed URL propagates unchanged as an undeclared checked exception.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception is thrown as is. The RuntimeException
        // return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
