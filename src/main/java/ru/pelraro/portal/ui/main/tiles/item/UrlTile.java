package ru.pelraro.portal.ui.main.tiles.item;

/**
 * A tile that opens a stored url and is identified by its id. The adapter and the id matcher
 * treat every such tile alike; BookmarkTile is the one kind of tile that is one.
 */
public interface UrlTile {
    long getId();
}
