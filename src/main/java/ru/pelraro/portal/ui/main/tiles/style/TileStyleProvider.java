package ru.pelraro.portal.ui.main.tiles.style;

import ru.pelraro.portal.resources.ResourceProvider;

/**
 * Gives the main screen's tiles their style from resources (di/MainScreenModule keeps one in the
 * "main_screen" scope).
 */
public final class TileStyleProvider {
    private final ResourceProvider resourceProvider;

    public TileStyleProvider(ResourceProvider resourceProvider) {
        this.resourceProvider = resourceProvider;
    }
}
