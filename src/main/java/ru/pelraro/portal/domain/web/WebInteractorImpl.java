package ru.pelraro.portal.domain.web;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.data.favorites.PageImageSaver;
import ru.pelraro.portal.interactors.web.WebInteractor;
import ru.pelraro.portal.model.BidStatus;
import ru.pelraro.portal.model.FavoritePage;
import ru.pelraro.portal.model.FavoritePageStoringInfo;
import ru.pelraro.portal.model.PageParseResult;
import ru.pelraro.portal.repository.MailRepository;
import ru.pelraro.portal.repository.SettingsRepository;
import ru.pelraro.portal.repository.StatsRepository;
import ru.pelraro.portal.services.connection.ConnectionMonitor;
import ru.pelraro.portal.util.Clock;

/**
 * The browser's favourites: the favourite button saves the page (title, url, time, read percent)
 * to the favourites database, its image and web archive are stored beside it for offline reading,
 * a second tap removes it with its files, and the read percent is kept so the position can be
 * restored.
 *
 * MailRepository is the favourites store (PageRepositoryImpl); its method names do not say what
 * they do, so each call below notes it. SettingsRepository keeps the add-to-favourites counter
 * and date (InformersRepositoryImpl: setCount, setTimestamp).
 */
public final class WebInteractorImpl implements WebInteractor {

    /**
     * The "page added" message is shown for this many first additions; later ones add silently.
     */
    private static final int ADDED_MESSAGE_COUNT = 3;

    private final StatsRepository cookieRepository;
    private final MailRepository favoritesRepository;
    private final ConnectionMonitor connectionMonitor;
    private final WebInfoProvider webInfoProvider;
    private final PageImageSaver pageImageSaver;
    private final SettingsRepository favoritesSettings;
    private final Clock clock;

    public WebInteractorImpl(StatsRepository cookieRepository,
                             MailRepository favoritesRepository,
                             ConnectionMonitor connectionMonitor,
                             WebInfoProvider webInfoProvider,
                             PageImageSaver pageImageSaver,
                             SettingsRepository favoritesSettings,
                             Clock clock) {
        Intrinsics.checkParameterIsNotNull(cookieRepository, "cookieRepository");
        Intrinsics.checkParameterIsNotNull(favoritesRepository, "favoritesRepository");
        Intrinsics.checkParameterIsNotNull(connectionMonitor, "connectionMonitor");
        Intrinsics.checkParameterIsNotNull(webInfoProvider, "webInfoProvider");
        Intrinsics.checkParameterIsNotNull(pageImageSaver, "pageImageSaver");
        Intrinsics.checkParameterIsNotNull(favoritesSettings, "favoritesSettings");
        Intrinsics.checkParameterIsNotNull(clock, "clock");
        this.cookieRepository = cookieRepository;
        this.favoritesRepository = favoritesRepository;
        this.connectionMonitor = connectionMonitor;
        this.webInfoProvider = webInfoProvider;
        this.pageImageSaver = pageImageSaver;
        this.favoritesSettings = favoritesSettings;
        this.clock = clock;
    }

    /**
     * The view model reports the scroll position when the screen stops; the cookies the pages set
     * meanwhile (a sign-in, for example) are written to storage then (clearStats flushes the
     * WebView cookie store).
     */
    @Override
    public Completable onPageScrolled() {
        return cookieRepository.clearStats();
    }

    @Override
    public Completable updateFavoriteTitle(String url, String title) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(title, "title");
        // saveStringPair: the title of the rows saved under url.
        return favoritesRepository.saveStringPair(url, title);
    }

    @Override
    public Observable<Boolean> observeFavoriteStatus(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        // observeFlag: whether a row is saved under url, again on every change of the table.
        return favoritesRepository.observeFlag(url);
    }

    @Override
    public Completable updateFavoriteUrl(String oldUrl, String newUrl) {
        Intrinsics.checkParameterIsNotNull(oldUrl, "oldUrl");
        Intrinsics.checkParameterIsNotNull(newUrl, "newUrl");
        // replaceString: moves the rows of oldUrl to newUrl.
        return favoritesRepository.replaceString(oldUrl, newUrl);
    }

    /**
     * The page script's result names the page's icons and images; the first that loads is saved
     * as the page's image file (getItemTitle: "<cache>/favorites/images/<id>.jpg") and its path
     * stored with the favourite (saveString). A page that offers no usable image gives a result
     * without one. Nothing is saved when the page was removed meanwhile.
     */
    @Override
    public Maybe<PageParseResult> saveFavoriteResult(FavoritePage favoritePage, String resultJson) {
        Intrinsics.checkParameterIsNotNull(favoritePage, "favoritePage");
        Intrinsics.checkParameterIsNotNull(resultJson, "resultJson");
        return favoritesRepository.observeItem(favoritePage.getUrl())
                .flatMap(savedPage -> favoritesRepository.getItemTitle(savedPage)
                        .flatMapMaybe(imageFileName -> pageImageSaver.saveFavoriteImage(favoritePage.getUrl(), imageFileName, resultJson))
                        .flatMap(image -> favoritesRepository.saveString(savedPage.getUrl(), image.getImagePath())
                                .andThen(Maybe.just(new PageParseResult(image))))
                        .defaultIfEmpty(new PageParseResult(null)));
    }

    @Override
    public Completable updateArchive(String url, String archiveUrl) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(archiveUrl, "archiveUrl");
        // updateString: the archive file path of the rows saved under url.
        return favoritesRepository.updateString(url, archiveUrl);
    }

    @Override
    public Completable updateReadPercent(String url, float readPercent) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        // saveFloat: the read percent of the rows saved under url.
        return favoritesRepository.saveFloat(url, readPercent);
    }

    @Override
    public Single<Boolean> isArchiveUrl(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        return Single.fromCallable(() -> webInfoProvider.isArchiveUrl(url));
    }

    /**
     * Where the WebView is to write the page's web archive (getItemName:
     * "<cache>/favorites/archive/<id>.mht", its directory created) and the bundled script that
     * finds the page's images.
     */
    @Override
    public Maybe<FavoritePageStoringInfo> getStoringInfo(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        return favoritesRepository.observeItem(url)
                .flatMap(savedPage -> Single.zip(
                        favoritesRepository.getItemName(savedPage),
                        pageImageSaver.loadFindIconsScript(),
                        (String archiveFileName, String findImageScript) ->
                                new FavoritePageStoringInfo(savedPage, archiveFileName, findImageScript))
                        .toMaybe());
    }

    /**
     * Saves the page and counts the addition (with its time, from clock). The result is true for
     * the first ADDED_MESSAGE_COUNT additions: the screen then shows the "page added" message.
     */
    @Override
    public Single<Boolean> addFavorite(FavoritePage favoritePage) {
        Intrinsics.checkParameterIsNotNull(favoritePage, "favoritePage");
        // removeItem: adds the page (under its normalized url).
        return favoritesRepository.removeItem(favoritePage)
                .andThen(favoritesSettings.getCount())
                .flatMap(count -> favoritesSettings.setCount(count + 1)
                        .andThen(favoritesSettings.setTimestamp(clock.currentTime()))
                        .andThen(Single.just(count < ADDED_MESSAGE_COUNT)));
    }

    /**
     * Deletes the saved row, then its archive and image files.
     */
    @Override
    public Completable removeFavorite(FavoritePage favoritePage) {
        Intrinsics.checkParameterIsNotNull(favoritePage, "favoritePage");
        // saveItem: removes the row by id and both files it names.
        return favoritesRepository.saveItem(favoritePage);
    }

    /**
     * The file url of the page's offline copy, for reading without a connection; empty when the
     * page is not saved or its archive was never written or is gone.
     */
    @Override
    public Maybe<String> getArchive(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        return favoritesRepository.observeItem(url)
                .filter(webInfoProvider::hasArchive)
                .map(savedPage -> webInfoProvider.getArchiveUrl(savedPage.getArchive()));
    }

    /**
     * The saved page, with the read percent the screen scrolls back to.
     */
    @Override
    public Maybe<FavoritePage> getFavoritePage(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        return favoritesRepository.observeItem(url);
    }

    @Override
    public Observable<BidStatus> getConnectionStatus() {
        return connectionMonitor.observeState().map(webInfoProvider::toBidStatus);
    }
}
