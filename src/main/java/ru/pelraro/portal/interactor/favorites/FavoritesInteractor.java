/*
 * Declares access to the list of favorite pages and deletion of one page by its long id.
 */
package ru.pelraro.portal.interactor.favorites;

import b.a.b_2;
import b.a.q;

import java.util.List;

import ru.pelraro.portal.model.FavoritePage;

public interface FavoritesInteractor {

    q<List<FavoritePage>> observeFavorites();

    b_2 deleteFavorite(long id);

}
