/*
 * A marker item for the favorites list that carries no data. The private constructor and the
 * static instance mean every use shares this one object.
 */
package ru.pelraro.portal.ui.favorites;

public final class FavoritesFooter extends FavoriteListItem
{
    public static final FavoritesFooter INSTANCE;

    private FavoritesFooter()
    {
        super((c.d.b.g)null);
    }

    static
    {
        FavoritesFooter instance = new FavoritesFooter();
        INSTANCE = instance;
    }
}
