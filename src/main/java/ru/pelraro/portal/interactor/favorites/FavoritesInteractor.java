package ru.pelraro.portal.interactor.favorites;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import ru.pelraro.portal.model.FavoritePage;

public interface FavoritesInteractor {

    Observable<List<FavoritePage>> observeFavorites();

    /**
     * Removes the favorite page with the given id.
     */
    Completable deleteFavorite(long id);

}
