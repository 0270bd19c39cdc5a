/*
 * Implements PageRepository over a database source and a file store, passing urls through
 * UrlNormalizer before they are used as database keys, so they match the form removeItem stores.
 * Most methods are one-line delegations that return a Completable, Maybe, Single or Observable.
 * Deletion is the one multi-step flow: it removes the database row first, then the page's archive
 * file, then its image file. A blank path means there is no file to remove.
 */
package ru.pelraro.portal.data.favorites;

import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import ru.pelraro.portal.model.FavoritePage;
import ru.pelraro.portal.repository.PageRepository;
import ru.pelraro.portal.util.UrlNormalizer;

public final class PageRepositoryImpl implements PageRepository {
    private final FavoritesRepository databaseSource;
    private final UrlNormalizer urlNormalizer;
    /**
     * File store used to delete files by path and to produce a page's archive and images values.
     */
    private final FavoriteFilesRepository fileHelper;

    /**
     * Blank means empty or only whitespace. Such a page is treated as having no archive, so the
     * step completes at once and the file store is never asked to delete a blank path.
     */
    private io.reactivex.Completable removeImage(final FavoritePage page) {
        final io.reactivex.Completable completable;

        if (StringsKt.isBlank((CharSequence) page.getArchive())) {
            completable = io.reactivex.Completable.complete();
            Intrinsics.checkExpressionValueIsNotNull((Object) completable, "Completable.complete()");
        } else {
            completable = this.fileHelper.removeArchive(page.getArchive());
        }

        return completable;
    }

    /**
     * Same blank check for the image path; a non-blank path also goes to removeArchive, so both
     * kinds of file are deleted by the same file-store call.
     */
    private io.reactivex.Completable removeIcon(final FavoritePage page) {
        final io.reactivex.Completable completable;

        if (StringsKt.isBlank((CharSequence) page.getImagePath())) {
            completable = io.reactivex.Completable.complete();
            Intrinsics.checkExpressionValueIsNotNull((Object) completable, "Completable.complete()");
        } else {
            completable = this.fileHelper.removeArchive(page.getImagePath());
        }

        return completable;
    }

    /**
     * Looks up the page by id, then runs saveItem on it, which deletes the row and then its files.
     * If the lookup fails, the whole Completable fails before any deletion starts.
     */
    @Override
    public io.reactivex.Completable deleteById(final long id) {
        final io.reactivex.Completable completable = this.databaseSource.getById(id).flatMapCompletable(new io.reactivex.functions.Function() {
            public final io.reactivex.Completable deleteItem(final FavoritePage it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return PageRepositoryImpl.this.saveItem(it);
            }

            @Override
            public Object apply(Object o) {
                return deleteItem((FavoritePage) o);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull((Object) completable, "databaseDataSource.getBy\u2026ompletable { remove(it) }");
        return completable;
    }

    @Override
    public io.reactivex.Completable saveFloat(final String url, final float readPercent) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        return this.databaseSource.updateReadPercent(this.urlNormalizer.normalize(url), readPercent);
    }

    @Override
    public io.reactivex.Completable saveString(final String url, final String imagePath) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(imagePath, "imagePath");
        return this.databaseSource.updateImagePath(this.urlNormalizer.normalize(url), imagePath);
    }

    @Override
    public io.reactivex.Completable saveItem(final FavoritePage page) {
        Intrinsics.checkParameterIsNotNull(page, "page");
        final io.reactivex.Completable completable = this.databaseSource.delete(page.getId()).andThen((CompletableSource)removeImage(page)).andThen((CompletableSource)removeIcon(page));
        Intrinsics.checkExpressionValueIsNotNull((Object) completable, "databaseDataSource.remov\u2026ndThen(removeImage(page))");
        return completable;
    }

    @Override
    public Maybe<FavoritePage> observeItem(final String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        final Maybe item = this.databaseSource.getByUrl(this.urlNormalizer.normalize(url)).flatMapMaybe(FirstPageSelector.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull((Object) item, "databaseDataSource.getBy\u2026      }\n                }");
        return item;
    }

    @Override
    public Observable<List<FavoritePage>> observeItems() {
        return this.databaseSource.getAll();
    }

    @Override
    public io.reactivex.Completable saveStringPair(final String url, final String title) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(title, "title");
        return this.databaseSource.updateTitle(this.urlNormalizer.normalize(url), title);
    }

    @Override
    public io.reactivex.Completable removeItem(final FavoritePage favoritePage) {
        Intrinsics.checkParameterIsNotNull(favoritePage, "favoritePage");
        // Copy of the page with only its url replaced by the normalized one
        return this.databaseSource.add(FavoritePage.copy(favoritePage,  0L, null, this.urlNormalizer.normalize(favoritePage.getUrl()), null, null, 0L, 0.0f, 123,
                null));
    }

    @Override
    public Observable<Integer> observeCount() {
        return this.databaseSource.getCount();
    }

    @Override
    public Observable<Boolean> observeFlag(final String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        return this.databaseSource.isFavorite(this.urlNormalizer.normalize(url));
    }

    @Override
    public io.reactivex.Completable replaceString(final String oldUrl, final String newUrl) {
        Intrinsics.checkParameterIsNotNull(oldUrl, "oldUrl");
        Intrinsics.checkParameterIsNotNull(newUrl, "newUrl");
        return this.databaseSource.updateUrl(this.urlNormalizer.normalize(oldUrl), newUrl);
    }

    @Override
    public Single<String> getItemName(final FavoritePage favoritePage) {
        Intrinsics.checkParameterIsNotNull(favoritePage, "favoritePage");
        return this.fileHelper.getArchive(favoritePage);
    }

    @Override
    public io.reactivex.Completable updateString(final String url, final String archive) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(archive, "archive");
        return this.databaseSource.setArchive(this.urlNormalizer.normalize(url), archive);
    }

    @Override
    public Single<String> getItemTitle(final FavoritePage favoritePage) {
        Intrinsics.checkParameterIsNotNull(favoritePage, "favoritePage");
        return this.fileHelper.getImages(favoritePage);
    }

    public PageRepositoryImpl(final FavoritesRepository databaseDataSource, final UrlNormalizer urlNormalizer,
                              final FavoriteFilesRepository fileHelper) {
        Intrinsics.checkParameterIsNotNull(databaseDataSource, "databaseDataSource");
        Intrinsics.checkParameterIsNotNull(urlNormalizer, "urlNormalizer");
        Intrinsics.checkParameterIsNotNull(fileHelper, "fileHelper");

        this.databaseSource = databaseDataSource;
        this.urlNormalizer = urlNormalizer;
        this.fileHelper = fileHelper;
    }
}
