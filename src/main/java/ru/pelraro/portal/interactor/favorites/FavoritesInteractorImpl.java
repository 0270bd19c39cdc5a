/*
 * Forwards favorite-page requests to a MailRepository without transforming them: the list comes
 * from observeItems and deletion goes to deleteById.
 */
package ru.pelraro.portal.interactor.favorites;

import b.a.b_2;
import b.a.q;

import c.d.b.i;

import java.util.List;

import ru.pelraro.portal.model.FavoritePage;
import ru.pelraro.portal.repository.MailRepository;

public final class FavoritesInteractorImpl implements FavoritesInteractor {

    private final MailRepository favoritesRepository;

    public FavoritesInteractorImpl(MailRepository favoritesRepository) {
        i.b(favoritesRepository, "favoritesRepository");
        this.favoritesRepository = favoritesRepository;
    }

    @Override
    public b_2 deleteFavorite(long id) {
        // The id reaches deleteById unchanged; no range or existence check is made here.
        return favoritesRepository.deleteById(id);
    }

    @Override
    public q<List<FavoritePage>> observeFavorites() {
        return favoritesRepository.observeItems();
    }

}
