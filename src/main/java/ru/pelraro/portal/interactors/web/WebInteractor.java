package ru.pelraro.portal.interactors.web;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import ru.pelraro.portal.model.BidStatus;
import ru.pelraro.portal.model.FavoritePage;
import ru.pelraro.portal.model.FavoritePageStoringInfo;
import ru.pelraro.portal.model.PageParseResult;

/**
 * What the web screen needs from the data layer: the favorite (saved page) of a url, its offline
 * archive, the read progress, and the connection state that decides between the live page and the
 * archive.
 */
public interface WebInteractor {

    /** Records that the user scrolled a page. */
    Completable onPageScrolled();

    /** Stores a new title for the favorite saved under url, if there is one. */
    Completable updateFavoriteTitle(String url, String title);

    /** Emits whether url is saved as a favorite, again each time that changes. */
    Observable<Boolean> observeFavoriteStatus(String url);

    /** Moves the favorite saved under oldUrl to newUrl (a redirect of a saved page). */
    Completable updateFavoriteUrl(String oldUrl, String newUrl);

    /**
     * Stores what the page parser found for a saved page (its image), given as JSON; empty when
     * the page is no longer saved.
     */
    Maybe<PageParseResult> saveFavoriteResult(FavoritePage favoritePage, String resultJson);

    /** Records archiveUrl as the offline copy of the favorite saved under url. */
    Completable updateArchive(String url, String archiveUrl);

    /** Stores how far (in percent) the favorite saved under url has been read. */
    Completable updateReadPercent(String url, float readPercent);

    /** Whether url points at an archive file rather than a live page. */
    Single<Boolean> isArchiveUrl(String url);

    /** The favorite saved under url with where and how to archive it; empty when none. */
    Maybe<FavoritePageStoringInfo> getStoringInfo(String url);

    /** Saves a favorite; the result tells whether the "page added" message should be shown. */
    Single<Boolean> addFavorite(FavoritePage favoritePage);

    Completable removeFavorite(FavoritePage favoritePage);

    /** The uri of the offline copy of url; empty when the page has none. */
    Maybe<String> getArchive(String url);

    /** The favorite saved under url; empty when the page is not saved. */
    Maybe<FavoritePage> getFavoritePage(String url);

    /** The state of the network connection, again each time it changes. */
    Observable<BidStatus> getConnectionStatus();
}
