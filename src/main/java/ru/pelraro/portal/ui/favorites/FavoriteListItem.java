/*
 * Abstract base of favorites list rows such as FavoritePage, which subclass it through the marker
 * constructor.
 */
package ru.pelraro.portal.ui.favorites;

abstract public class FavoriteListItem {
    private FavoriteListItem() {}

    public FavoriteListItem(c.d.b.g marker) {
        this();
    }
}
