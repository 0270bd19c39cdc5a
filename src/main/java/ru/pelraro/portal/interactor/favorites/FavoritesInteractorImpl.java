package ru.pelraro.portal.interactor.favorites;

import io.reactivex.Completable;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ru.pelraro.portal.model.FavoritePage;
import ru.pelraro.portal.repository.MailRepository;

/**
 * Favorites are kept in MailRepository; both methods delegate to it directly, so delete and
 * observe behaviour is that repository's.
 */
public final class FavoritesInteractorImpl implements FavoritesInteractor {

    private final MailRepository favoritesRepository;

    public FavoritesInteractorImpl(MailRepository favoritesRepository) {
        Intrinsics.checkParameterIsNotNull(favoritesRepository, "favoritesRepository");
        this.favoritesRepository = favoritesRepository;
    }

    @Override
    public Completable deleteFavorite(long id) {
        return favoritesRepository.deleteById(id);
    }

    @Override
    public Observable<List<FavoritePage>> observeFavorites() {
        return favoritesRepository.observeItems();
    }

}
