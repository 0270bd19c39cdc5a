/*
 * Exposes the favorites table through RxJava types, turning DAO rows into FavoritePage models and
 * models back into entities. Writes are wrapped in Completable.fromAction, so nothing touches the
 * DAO until the Completable is subscribed, and the DAO call then runs on the subscribing thread.
 * Reads map DAO results through FavoritePageMapper. The update methods find rows by page URL,
 * while delete and getById use the row id.
 */
package ru.pelraro.portal.data.favorites;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import ru.pelraro.portal.data.favorite.FavoriteDao;
import ru.pelraro.portal.data.favorite.FavoriteEntity;
import ru.pelraro.portal.model.FavoritePage;

public final class FavoritesRepository {

    private final FavoriteDao favoritesDao;

    /**
     * Used only by add, to build the row to insert.
     */
    private final FavoritePageToEntityMapper dbEntityMapper;

    /**
     * Used by every read that returns pages: getById, getAll and getByUrl.
     */
    private final FavoritePageMapper favoritePageMapper;

    public FavoritesRepository(FavoriteDao favoriteDao, FavoritePageToEntityMapper favoritePageToEntityMapper, FavoritePageMapper favoritePageMapper) {
        Intrinsics.checkParameterIsNotNull(favoriteDao, "favoritesDao");
        Intrinsics.checkParameterIsNotNull(favoritePageToEntityMapper, "dbEntityMapper");
        Intrinsics.checkParameterIsNotNull(favoritePageMapper, "favoritePageMapper");
        this.favoritesDao = favoriteDao;
        this.dbEntityMapper = favoritePageToEntityMapper;
        this.favoritePageMapper = favoritePageMapper;
    }

    public final Completable updateReadPercent(final String url, final float readPercent) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        // Deferred: calling updateReadPercent does nothing by itself, and each subscription
        // repeats the DAO update. An exception from the DAO reaches the subscriber as onError.
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                favoritesDao.updateReadPercent(url, readPercent);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {\u2026l, readPercent)\n        }");
        return completable;
    }

    public final Completable updateImagePath(final String url, final String imagePath) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(imagePath, "imagePath");
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                // Stores imagePath for the rows with this URL and follows the same deferred
                // pattern as updateReadPercent.
                favoritesDao.updateImagePath(url, imagePath);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {\u2026url, imagePath)\n        }");
        return completable;
    }

    public final Completable add(final FavoritePage favoritePage) {
        Intrinsics.checkParameterIsNotNull(favoritePage, "favoritePage");
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                // The page is mapped inside the action, so the entity reflects the page's fields
                // at subscription time, not at the moment add was called.
                favoritesDao.insert(dbEntityMapper.toEntity(favoritePage));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {\u2026(favoritePage))\n        }");
        return completable;
    }

    public final Maybe<FavoritePage> getById(long id) {
        // map runs only when the DAO emits a row, so if no row has this id the Maybe completes
        // empty.
        Maybe<FavoritePage> maybe = this.favoritesDao.getById(id).map(new Function<FavoriteEntity, FavoritePage>() {
            @Override
            public final FavoritePage apply(FavoriteEntity it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return favoritePageMapper.transform(it);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(maybe, "favoritesDao.getById(id)\u2026ageMapper.transform(it) }");
        return maybe;
    }

    public final Observable<List<FavoritePage>> getAll() {
        // toObservable turns the DAO result into an Observable, and each list the DAO emits is
        // mapped to a fresh page list.
        Observable<List<FavoritePage>> observable = this.favoritesDao.getAll().toObservable().map(new Function<List<FavoriteEntity>, List<FavoritePage>>() {
            @Override
            public final List<FavoritePage> apply(List<FavoriteEntity> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return favoritePageMapper.transformList(it);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "favoritesDao.getAll()\n  \u2026ist(it)\n                }");
        return observable;
    }

    public final Single<List<FavoritePage>> getByUrl(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        // A URL can match any number of rows here, and an empty DAO list maps to an empty page
        // list.
        Single<List<FavoritePage>> single = this.favoritesDao.getByUrl(url).map(new Function<List<FavoriteEntity>, List<FavoritePage>>() {
            @Override
            public final List<FavoritePage> apply(List<FavoriteEntity> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return favoritePageMapper.transformList(it);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(single, "favoritesDao.getByUrl(ur\u2026apper.transformList(it) }");
        return single;
    }

    public final Completable delete(final long id) {
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                // Deletes by row id only. Removing the archive file is a separate step through
                // FavoriteFilesRepository.removeArchive.
                favoritesDao.delete(id);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {\u2026sDao.delete(id)\n        }");
        return completable;
    }

    public final Completable updateTitle(final String url, final String title) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                // The title update is keyed by URL, not id, so it reaches every row the DAO
                // matches for that URL.
                favoritesDao.updateTitleByUrl(url, title);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {\u2026Url(url, title)\n        }");
        return completable;
    }

    public final Observable<Integer> getCount() {
        // Passes the DAO count through unchanged, only converted to an Observable.
        Observable<Integer> observable = this.favoritesDao.getCount().toObservable();
        Intrinsics.checkExpressionValueIsNotNull(observable, "favoritesDao.getCount().toObservable()");
        return observable;
    }

    public final Observable<Boolean> isFavorite(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        // Emits true when the number of rows with this URL is above zero: a count of 0 gives false
        // and a count of 2 gives true.
        Observable<Boolean> observable = this.favoritesDao.getCountForUrl(url).toObservable().map(PositiveCountMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(observable, "favoritesDao.getCountFor\u2026          .map { it > 0 }");
        return observable;
    }

    public final Completable updateUrl(final String oldUrl, final String newUrl) {
        Intrinsics.checkParameterIsNotNull(oldUrl, "oldUrl");
        Intrinsics.checkParameterIsNotNull(newUrl, "newUrl");
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                // The old URL is passed first and the new one second, in the same order the DAO
                // method receives them.
                favoritesDao.updateUrl(oldUrl, newUrl);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {\u2026oldUrl, newUrl)\n        }");
        return completable;
    }

    public final Completable setArchive(final String url, final String archive) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(archive, "archive");
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                // Runs one DAO call per subscription, the same deferred way as the update methods.
                favoritesDao.updateArchiveByUrl(url, archive);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {\u2026l(url, archive)\n        }");
        return completable;
    }
}
