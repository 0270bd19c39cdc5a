/*
 * Drives an in-app browser screen: the hosting view reports web page callbacks (start, finish,
 * title, error, redirect, scroll) and button taps, and the model turns them into a merged UI state
 * plus streams of commands that tell the view to load, reload, stop, navigate, scroll, save an
 * archive copy or run a script. Shared mutable state is the current URL, the original URL of a
 * loaded archive copy, and flags for loading, error and content visibility. A normal load runs
 * onPageStarted, then possibly onError, then onPageFinished, and the finish handler branches on
 * whether an error was recorded in between. Favorites work goes through the interactor as RxJava
 * chains that run on the io scheduler and deliver results on the main thread, where LiveData
 * setValue is required. onResume seeds the initial URL and picks a live or archived load from the
 * first connection status.
 */
package ru.pelraro.portal.ui.web;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import io.reactivex.Single;

import ru.pelraro.portal.R;
import ru.pelraro.portal.error.EmptyErrorProcessor;
import ru.pelraro.portal.interactors.web.WebInteractor;
import ru.pelraro.portal.model.BidStatus;
import ru.pelraro.portal.model.FavoritePage;
import ru.pelraro.portal.model.FavoritePageStoringInfo;
import ru.pelraro.portal.model.PageParseResult;
import ru.pelraro.portal.presenter.ViewModelPresenter;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics2.BookmarkStats;
import ru.pelraro.portal.services.analytics2.BrowserEvents;
import ru.pelraro.portal.services.log.Logger;
import ru.pelraro.portal.services.toast.ToastPresenter;
import ru.pelraro.portal.ui.navigation.Navigator;
import ru.pelraro.portal.ui.web.WebViewState.BackButtonState;
import ru.pelraro.portal.ui.web.WebViewState.FavoritesButtonState;
import ru.pelraro.portal.ui.web.WebViewState.ForwardButtonState;
import ru.pelraro.portal.ui.web.WebViewState.ProgressState;
import ru.pelraro.portal.ui.web.WebViewState.RefreshButtonState;
import ru.pelraro.portal.ui.web.WebViewState.WebContentState;
import ru.pelraro.portal.util.SingleEventLiveData;
import ru.pelraro.portal.util.UrlNormalizer;
import ru.pelraro.portal.resources.ResourceProvider;

public final class WebViewModel extends ViewModelPresenter {

    public static final Companion Companion = new Companion();

    private final WebInteractor webInteractor;
    private final EventLogger analyticsLogger;
    private final Logger logger;
    private final BrowserEvents webEventFactory;
    private final Navigator navigator;
    private final ResourceProvider resourceManager;
    private final boolean closeOnBack;
    private final boolean favoritesEnabled;
    private final String initialUrl;
    private final BookmarkStats favoritesEventFactory;
    private final FavsAnalyticsHelper favsAnalyticsHelper;
    private final String closeWebTriggerUrl;
    private final ToastPresenter userMessageHelper;

    /**
     * Starts empty so onResume can treat a blank value as a first visit; it changes only in
     * onUrlChanged, which ignores blank, unchanged and about:blank values.
     */
    private String currentUrl = "";
    /**
     * Holds the original page URL while an archived copy is displayed, so getCurrentUrlSource can
     * map the archive file URL back to it; it is set in loadFromArchive and cleared in
     * addFavoritePage.
     */
    private String archiveUrl = "";
    /**
     * Raw progress numbers from onProgressChanged, kept apart from the merged screen state.
     */
    private final MutableLiveData<Integer> progressLiveData = new MutableLiveData<>();

    /**
     * Command streams read by the view; contentEvents carries the WebEvent commands (load, reload,
     * stop, back, forward, scroll, save archive, run script).
     */
    private final SingleEventLiveData<WebEvent> contentEvents = new SingleEventLiveData<>();
    private final SingleEventLiveData<NavigationEvent> navigationEvents = new SingleEventLiveData<>();
    private final SingleEventLiveData<ToolbarEvent> toolbarEvents = new SingleEventLiveData<>();
    private final SingleEventLiveData<PopupAction> popupActions = new SingleEventLiveData<>();
    private final SingleEventLiveData<DialogEvent> dialogEvents = new SingleEventLiveData<>();

    /**
     * These button and progress holders, together with contentState, are the sources that
     * ScreenState merges into one WebViewUiState.
     */
    private final MutableLiveData<RefreshButtonState> refreshButtonState = new MutableLiveData<>();
    private final MutableLiveData<ProgressState> progressState = new MutableLiveData<>();
    private final MutableLiveData<BackButtonState> backButtonState = new MutableLiveData<>();
    private final MutableLiveData<ForwardButtonState> forwardButtonState = new MutableLiveData<>();
    /**
     * Titles flow titleSource to TitleState to ContentState, so a new title becomes a
     * WebContentPage unless ContentState is showing an error.
     */
    private final MutableLiveData<String> titleSource = new MutableLiveData<>();
    private final TitleState titleState = new TitleState(titleSource);
    private final ContentState contentState = new ContentState(titleState);
    private final MutableLiveData<FavoritesButtonState> favoriteButtonState = new MutableLiveData<>();
    /**
     * A single observer instance is reused for every favorite status subscription so that each new
     * subscription can dispose the previous one.
     */
    private final FavoriteStatusObserver favoriteObserver = new FavoriteStatusObserver();
    private final ScreenState screenState = new ScreenState(
            refreshButtonState, progressState, contentState,
            backButtonState, forwardButtonState, favoriteButtonState);
    /**
     * The live favorite status subscription, replaced in FavoriteStatusObserver.onSubscribe.
     */
    private io.reactivex.disposables.Disposable favoriteDisposable;
    /**
     * One-way flag; once set, loadUrlForDisplay no longer scrolls the page to its saved read
     * position.
     */
    private boolean isFavoriteSuggested;
    /**
     * Becomes true after the first favorite lookup on a finished page, limiting the scroll restore
     * to one attempt.
     */
    private boolean isPageLoaded;
    /**
     * True between onPageStarted and onPageFinished; the refresh button also flips it so the next
     * tap toggles between stop and reload.
     */
    private boolean isLoading;
    /**
     * Set by handleLoadError and cleared by onPageStarted; while true, titles are ignored, archive
     * events are not sent, read percent counts as 0 and new favorite titles are blanked.
     */
    private boolean isError;
    /**
     * Set by onPageContentVisible and cleared on each page start, so scroll percentages from a
     * page not yet shown count as 0.
     */
    private boolean isCurrentPageShown;

    public WebViewModel(WebInteractor webInteractor,
                        EventLogger analyticsLogger,
                        Logger logger,
                        BrowserEvents webEventFactory,
                        Navigator navigator,
                        ResourceProvider resourceManager,
                        boolean closeOnBack,
                        boolean favoritesEnabled,
                        String initialUrl,
                        BookmarkStats favoritesEventFactory,
                        FavsAnalyticsHelper addFavsAnalyticsHelper,
                        String closeWebTriggerUrl,
                        ToastPresenter userMessageHelper) {
        super(new EmptyErrorProcessor());
        this.webInteractor = webInteractor;
        this.analyticsLogger = analyticsLogger;
        this.logger = logger;
        this.webEventFactory = webEventFactory;
        this.navigator = navigator;
        this.resourceManager = resourceManager;
        this.closeOnBack = closeOnBack;
        this.favoritesEnabled = favoritesEnabled;
        this.initialUrl = initialUrl;
        this.favoritesEventFactory = favoritesEventFactory;
        this.favsAnalyticsHelper = addFavsAnalyticsHelper;
        this.closeWebTriggerUrl = closeWebTriggerUrl;
        this.userMessageHelper = userMessageHelper;
    }

    /**
     * The scroll event is logged, the percent is clamped and stored, and the interactor is told
     * about the scroll; completion and errors of that last call go to a no-op observer.
     */
    public final void onScrollChanged(float readPercent) {
        analyticsLogger.log(webEventFactory.scrollEvent());
        updateReadPercent(clampReadPercent(readPercent));
        webInteractor.onPageScrolled()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ViewModelNoopCompletableObserver());
    }

    /**
     * Each progress value is pushed unchanged to getProgress observers.
     */
    public final void onProgressChanged(int newProgress) {
        logger.logTagged("WebViewModel", "onProgressChanged " + newProgress);
        progressLiveData.setValue(newProgress);
    }

    /**
     * Two analytics events are logged per share, then the navigator opens a share for the URL with
     * the localized title.
     */
    public final void onShareClicked(String url) {
        analyticsLogger.log(webEventFactory.shareEvent());
        analyticsLogger.log(favoritesEventFactory.shareEvent(false));
        String shareTitle = resourceManager.getString(R.string.webview_bottom_share);
        navigator.shareText(url, shareTitle);
    }

    public final void onReceivedTitle(String url, String title) {
        logger.logTagged("WebViewModel", "onReceivedTitle");
        // The URL is synced first so the favorite title below is written under the URL this title
        // belongs to, unless onUrlChanged rejects it as blank, unchanged or about:blank.
        onUrlChanged(url);
        // While an error is recorded the title is dropped, so neither the error content nor the
        // stored favorite title are overwritten by the error page's title.
        if (!isError) {
            titleSource.setValue(title);
            logger.logTagged("WebViewModel", "updateFavoriteTitle");
            webInteractor.updateFavoriteTitle(currentUrl, title)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ViewModelCompletableObserver());
        }
    }

    public final void onFavoriteClicked(String url, String title, long timeOnPage, float readPercent) {
        logger.logTagged("WebViewModel", "onFavorite");
        // The URL is synced before the favorite toggle so getFavoritePage looks up the page being
        // shown.
        onUrlChanged(url);
        // Example: readPercent 99.5 rounds to 100 and counts as fully read, 99.4 rounds to 99 and
        // does not; during an error or before content is visible it is clamped to 0.
        saveFavorite(title, timeOnPage, isFullyRead(readPercent));
    }

    public final void onPageStarted(String url, boolean canGoBack, boolean canGoForward) {
        logger.logTagged("WebViewModel", "onPageStarted");
        // The trigger only applies when it is non-blank; the match is a case-sensitive substring
        // test, and the load state below is still updated after the main screen is opened.
        if (!kotlin.text.StringsKt.isBlank((CharSequence) closeWebTriggerUrl)
                && kotlin.text.StringsKt.contains((CharSequence) url, (CharSequence) closeWebTriggerUrl, false)) {
            Navigator.DefaultImpls.openMain$default(navigator, null, 1, null);
        }
        // Flags are reset per load so a new page can show content and record scroll again after an
        // earlier error.
        isLoading = true;
        isError = false;
        isCurrentPageShown = false;
        // Refresh and progress states set here are swapped again in onPageFinished.
        refreshButtonState.setValue(RefreshButtonState.RefreshButtonEnabled.INSTANCE);
        progressState.setValue(ProgressState.ProgressHidden.INSTANCE);
        onUrlChanged(url);
        updateNavigationButtons(canGoBack, canGoForward);
    }

    public final void onError(WebError webViewError) {
        logger.logTagged("WebViewModel", "onError failed");
        // Only errors for the page's own URL are handled; an error reported for any other URL,
        // such as a subresource, is logged and ignored.
        if (kotlin.jvm.internal.Intrinsics.areEqual((Object) webViewError.getUrl(), (Object) currentUrl)) {
            logger.logError("WebViewModel", "Error loading web content", new Throwable(webViewError.getMessage()));
            analyticsLogger.log(webEventFactory.errorEvent());
            handleLoadError(webViewError);
        } else {
            logger.logTagged("WebViewModel", "Error is not serious");
        }
    }

    public final void onPageFinished(boolean canGoBack, boolean canGoForward) {
        logger.logTagged("WebViewModel", "onPageFinished");
        // The refresh and progress states set here undo those set in onPageStarted.
        isLoading = false;
        refreshButtonState.setValue(RefreshButtonState.RefreshButtonDisabled.INSTANCE);
        progressState.setValue(ProgressState.ProgressShown.INSTANCE);
        // After an error, archive, script and scroll work is skipped; only the navigation buttons
        // may change when the URL differs from the initial one.
        if (isError) {
            checkPageMismatch();
            return;
        }
        updateNavigationButtons(canGoBack, canGoForward);
        // Archive and script events for the finished page are sent first, then the saved scroll
        // position is restored.
        handleFavoriteClick();
        loadUrlForDisplay();
    }

    public final boolean onBackPressed(boolean systemBack) {
        // A system back emits a GoBack command and consumes the press; otherwise the screen closes
        // to main when closeOnBack is set, and false leaves the press to the caller.
        if (systemBack) {
            analyticsLogger.log(webEventFactory.backAction(BrowserEvents.BackTarget.SystemTarget.INSTANCE));
            showBackEvent();
            return true;
        } else if (closeOnBack) {
            Navigator.DefaultImpls.openMain$default(navigator, null, 1, null);
            return true;
        } else return false;
    }

    public final void onUrlLoaded(String url) {
        onUrlChanged(url);
    }

    public final void onRedirect(String url) {
        logger.logTagged("WebViewModel", "onRedirect from " + currentUrl + " to " + url);
        // The favorite record follows a redirect: if the old URL is a favorite, its record is
        // moved to the new URL before currentUrl switches.
        webInteractor.observeFavoriteStatus(currentUrl)
                .flatMap(isAdded -> {
                    // Each status emission for the old URL runs this; a true one updates the
                    // record's URL, then takes only the first status emitted for the new URL.
                    if (isAdded) {
                        return webInteractor.updateFavoriteUrl(currentUrl, url)
                                .andThen(webInteractor.observeFavoriteStatus(url))
                                .firstElement()
                                .toObservable();
                    } else {
                        // When the old URL is not a favorite nothing is emitted, so only
                        // onComplete runs and currentUrl is left for the page callbacks to update.
                        return io.reactivex.Observable.empty();
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ViewModelSingleObserver<Boolean>() {

                    @Override
                    public void onComplete() {
                        logger.logTagged("WebViewModel", "onRedirect onComplete");
                    }

                    @Override
                    public void onNext(Boolean isAdded) {
                        logger.logTagged("WebViewModel", "onRedirect success isAdded " + isAdded);
                        // Switching the URL here starts observing the new URL's favorite status.
                        onUrlChanged(url);
                    }
                });
    }

    public final void onLoadFailed() {
        // The user sees a generic error, then the screen is left: main screen when closeOnBack is
        // set, otherwise back.
        userMessageHelper.showMessage(R.string.general_error_message);
        if (closeOnBack) {
            Navigator.DefaultImpls.openMain$default(navigator, null, 1, null);
        } else {
            navigator.goBack();
        }
    }

    public final void onResume() {
        analyticsLogger.log(webEventFactory.openEvent());
        // A blank currentUrl marks the first resume; if initialUrl is blank or about:blank,
        // onUrlChanged rejects it and the next resume repeats this branch.
        if (kotlin.text.StringsKt.isBlank((CharSequence) currentUrl)) {
            onUrlChanged(initialUrl);
            // The connection check decides between loading the live page and an archived copy.
            observeConnection();
        }
    }

    public final void onBackButtonClick() {
        analyticsLogger.log(webEventFactory.backAction(BrowserEvents.BackTarget.ToolbarTarget.INSTANCE));
        showBackEvent();
    }

    public final void onForwardButtonClick() {
        analyticsLogger.log(webEventFactory.forwardEvent());
        showForwardEvent();
    }

    public final void onCloseClick() {
        analyticsLogger.log(webEventFactory.closeEvent());
        Navigator.DefaultImpls.openMain$default(navigator, null, 1, null);
    }

    public final void onRefreshButtonClick() {
        logger.logTagged("WebViewModel", "onRefreshButtonClick isLoading " + isLoading);
        // While loading, the button acts as stop; otherwise it reloads currentUrl; isLoading is
        // flipped here so a second tap toggles back before the page callbacks arrive.
        if (isLoading) {
            isLoading = false;
            logger.logTagged("WebViewModel", "onRefreshButtonClick stopAction");
            analyticsLogger.log(webEventFactory.stopEvent());
            contentEvents.setValue(WebEvent.StopLoading.INSTANCE);
        } else {
            isLoading = true;
            logger.logTagged("WebViewModel", "onRefreshButtonClick refreshAction");
            analyticsLogger.log(webEventFactory.refreshEvent());
            contentEvents.setValue(new WebEvent.Reload(currentUrl));
        }
    }

    public final void onPageContentVisible(String title) {
        logger.logTagged("WebViewModel", "onPageContentVisible");
        // Marks content visible so scroll percentages are recorded from now on.
        isCurrentPageShown = true;
        // Reattaching happens only while an error is displayed and the error flag has since been
        // cleared by a new page start, so the new page's title content replaces the error.
        if (contentState.getValue() instanceof WebContentState.WebContentError && !isError) {
            contentState.observeTitle();
        }
    }

    @SuppressLint("CheckResult")
    public final void onFavoritePageSaved(FavoritePage favoritePage, String resultJson) {
        // Stores the parse result for the saved favorite and, on success, reports the parsed page
        // to the analytics helper.
        webInteractor.saveFavoriteResult(favoritePage, resultJson)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ViewModelSuccessObserver<PageParseResult>() {
                    @Override
                    public void onSuccess(PageParseResult result) {
                        favsAnalyticsHelper.onFavoriteParsed(favoritePage.getUrl(), result);
                    }

                });
    }

    public final void onPopupDismissed() {
        // A dismissed popup is forwarded as Dismiss, an accepted one as CloseScreen.
        navigationEvents.setValue(NavigationEvent.Dismiss.INSTANCE);
    }

    public final void onPopupAccepted() {
        navigationEvents.setValue(NavigationEvent.CloseScreen.INSTANCE);
    }

    public final LiveData<WebViewUiState> getState() {
        // Exposes the merged screen state built by ScreenState from all button, progress and
        // content holders.
        return screenState;
    }

    public final LiveData<Integer> getProgress() {
        return progressLiveData;
    }

    public final LiveData<WebEvent> getEvents() {
        return contentEvents;
    }

    public final LiveData<NavigationEvent> getNavigation() {
        return navigationEvents;
    }

    public final LiveData<ToolbarEvent> getToolbarEvents() {
        return toolbarEvents;
    }

    public final LiveData<PopupAction> getPopupActions() {
        return popupActions;
    }

    public final LiveData<DialogEvent> getDialogEvents() {
        return dialogEvents;
    }

    @Override
    protected void onCleared() {
        // After the base class clean-up, the analytics helper is cleared as well.
        super.onCleared();
        favsAnalyticsHelper.clear();
    }

    public final void onFavoriteSuggested() {
        // The flag only goes from false to true; repeat calls change nothing.
        if (!isFavoriteSuggested) {
            isFavoriteSuggested = true;
        }
    }

    public final void onArchiveUpdated(String url, String archiveUrl) {
        logger.logTagged("WebViewModel", "onArchiveUpdated");
        // The parameter archiveUrl shadows the field, so only the stored archive is updated and
        // the field keeps its value.
        favsAnalyticsHelper.onArchiveUpdated(url);
        webInteractor.updateArchive(url, archiveUrl)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ViewModelNoopCompletableObserver());
    }

    private void showForwardEvent() {
        contentEvents.setValue(WebEvent.GoForward.INSTANCE);
    }

    private void showBackEvent() {
        contentEvents.setValue(WebEvent.GoBack.INSTANCE);
    }

    // Removes the page when it is already a favorite, otherwise adds it
    private void saveFavorite(String title, long timeOnPage, boolean isFullyRead) {
        // getFavoritePage yields the stored record when one exists, leading to addFavoritePage,
        // which removes it; when it completes empty, a new favorite is created from the page;
        // failures go to the observer's error handling.
        getFavoritePage()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ViewModelObserver<FavoritePage>() {

                    @Override
                    public void onSuccess(FavoritePage favoritePage) {
                        addFavoritePage(favoritePage, isFullyRead);
                    }

                    @Override
                    public void onComplete() {
                        addFavoriteFromPage(title, timeOnPage, isFullyRead);
                    }
                });
    }

    private boolean isFullyRead(float readPercent) {
        // Math.round on a float rounds half up, so any value from 99.5 counts as fully read.
        return Math.round(clampReadPercent(readPercent)) >= 100;
    }

    private float clampReadPercent(float readPercent) {
        logger.logTagged("WebViewModel", "processScrollPercent " + readPercent + " isError " + isError + " isCurrentPageShown " + isCurrentPageShown);
        // Scroll from an error page or from a page whose content is not yet visible becomes 0,
        // which updateReadPercent then skips.
        return (isError || !isCurrentPageShown) ? 0 : readPercent;
    }

    private void updateReadPercent(float readPercent) {
        // Non-positive values are skipped, including every value clamped to 0.
        if (readPercent <= 0) {
            return;
        }
        // First chain: only when the page is a stored favorite and fully read is the bookmark-read
        // analytics event logged.
        getFavoritePage()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ViewModelSuccessObserver<FavoritePage>() {
                    @Override
                    public void onSuccess(FavoritePage favoritePage) {
                        if (isFullyRead(readPercent)) {
                            analyticsLogger.log(favoritesEventFactory.bookmarkReadEvent());
                        }
                    }
                });
        // Second chain: the percent is stored under the current URL source, so an archived copy
        // updates its original URL's record.
        getCurrentUrlSource()
                .flatMapCompletable(it -> {
                    logger.logTagged("WebViewModel", "updateReadPercent " + readPercent);
                    return webInteractor.updateReadPercent(it, readPercent);
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ViewModelNoopCompletableObserver());
    }

    private void handleFavoriteClick() {
        // Despite the name, this emits the archive and script events: an archive file URL yields
        // nothing, otherwise the storing info of the current URL is fetched.
        webInteractor.isArchiveUrl(currentUrl)
                .flatMapMaybe(isArchive -> {
                    if (isArchive) {
                        return io.reactivex.Maybe.empty();
                    } else {
                        return getCurrentUrlSource().toMaybe();
                    }
                })
                .flatMap(url -> webInteractor.getStoringInfo(url))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ViewModelObserver<FavoritePageStoringInfo>() {

                    @Override
                    public void onSuccess(FavoritePageStoringInfo info) {
                        emitPageEvents(info);
                    }
                });
    }

    private void addFavoriteFromPage(String title, long timeOnPage, boolean isFullyRead) {
        getCurrentUrlSource()
                .flatMapMaybe(url -> webInteractor.addFavorite(new FavoritePage(0L, blankIfError(title), url,
                                null, null, timeOnPage, 0.0F, 89, null))
                        .doOnSuccess(shouldShowPopup -> {
                            // This runs on the io thread inside the chain, which is why the popup
                            // and dialog events are sent with postValue.
                            if (shouldShowPopup) {
                                showFavoriteAddedMessage();
                            }
                            dialogEvents.postValue(DialogEvent.Dismissed.INSTANCE);
                        })
                        .flatMapMaybe(isSaved -> webInteractor.getStoringInfo(url)))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ViewModelObserver<FavoritePageStoringInfo>() {

                    @Override
                    public void onSuccess(FavoritePageStoringInfo info) {
                        // On success the added page is reported to the analytics helper together
                        // with the fully-read flag, then archive and script events are sent.
                        favsAnalyticsHelper.onFavoriteAdded(info.getFavoritePage().getUrl(), isFullyRead);
                        emitPageEvents(info);
                    }

                    @Override
                    protected void onBeforeError() {
                        // A failed add logs the add-error analytics event in the before-error
                        // hook.
                        analyticsLogger.log(favoritesEventFactory.addErrorEvent());
                    }
                });
    }

    private void showFavoriteAddedMessage() {
        // postValue is used because the caller runs on a background thread.
        String message = resourceManager.getString(R.string.favorites_new_page_added_message);
        popupActions.postValue(new PopupAction(message));
    }

    private void emitUrlEvent(String url) {
        contentEvents.setValue(new WebEvent.LoadUrl(url));
    }

    private void addFavoritePage(FavoritePage favoritePage, boolean isFullyRead) {
        // Despite the name, this removes the given favorite.
        webInteractor.removeFavorite(favoritePage)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ViewModelCompletableObserver() {
                    @Override
                    public void onComplete() {
                        // The bookmark event is logged with false and the fully-read flag before
                        // the URL state is reset.
                        analyticsLogger.log(favoritesEventFactory.bookmarkEvent(false, isFullyRead,
                                BookmarkStats.Source.BOOKMARK));
                        // When an archived copy was showing, this switches currentUrl back to the
                        // original URL; with archiveUrl blank the call does nothing.
                        onUrlChanged(archiveUrl);
                        archiveUrl = "";
                        // Clearing archiveUrl after use keeps later lookups from mapping to a
                        // stale URL; Finish then signals the dialog.
                        dialogEvents.setValue(DialogEvent.Finish.INSTANCE);
                    }
                });
    }

    private void emitPageEvents(FavoritePageStoringInfo info) {
        // While an error is recorded neither event is sent; otherwise SaveArchive is queued before
        // EvaluateJs, both for the stored page.
        if (!isError) {
            contentEvents.setValue(new WebEvent.SaveArchive(info.getFavoritePage().getUrl(), info.getArchiveFileName()));
            contentEvents.setValue(new WebEvent.EvaluateJs(info.getFindImageScript(), info.getFavoritePage()));
        }
    }

    private void updateFavoriteState(boolean isFavorite) {
        // A true status selects the enabled favorites button, false the disabled one.
        favoriteButtonState.setValue(isFavorite
                ? FavoritesButtonState.FavoritesButtonEnabled.INSTANCE
                : FavoritesButtonState.FavoritesButtonDisabled.INSTANCE);
    }

    private void updateNavigationButtons(boolean canGoBack, boolean canGoForward) {
        // Called with the WebView's history flags on page start and finish, and with fixed values
        // from checkPageMismatch.
        backButtonState.setValue(canGoBack
                ? BackButtonState.BackButtonDisabled.INSTANCE
                : BackButtonState.BackButtonEnabled.INSTANCE);
        forwardButtonState.setValue(canGoForward
                ? ForwardButtonState.ForwardButtonEnabled.INSTANCE
                : ForwardButtonState.ForwardButtonDisabled.INSTANCE);
    }

    private void onUrlChanged(String url) {
        // Blank, unchanged and about:blank URLs are ignored; example: reporting the same URL twice
        // makes the second call a no-op, so no duplicate status subscription is created.
        if (!kotlin.text.StringsKt.isBlank((CharSequence) url) && !kotlin.jvm.internal.Intrinsics.areEqual((Object) currentUrl, (Object) url)
                && !kotlin.jvm.internal.Intrinsics.areEqual((Object) url, (Object) "about:blank")) {
            currentUrl = url;
            // Each accepted URL subscribes favoriteObserver to the favorite status of the resolved
            // URL; its onSubscribe disposes the subscription for the previous URL.
            getCurrentUrlSource().flatMapObservable(
                    urlToObserve -> webInteractor.observeFavoriteStatus(urlToObserve)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(favoriteObserver);
        }
    }

    private void checkPageMismatch() {
        UrlNormalizer urlNormalizer = new UrlNormalizer();
        // Both URLs are normalized before comparing, so forms that UrlNormalizer maps to the same
        // value count as the same page.
        boolean mismatch = !kotlin.jvm.internal.Intrinsics.areEqual((Object) urlNormalizer.normalize(currentUrl),
                (Object) urlNormalizer.normalize(initialUrl));
        // Only a mismatch changes the buttons, to the states for (true, false); when the URLs
        // match, the buttons keep their current states.
        if (mismatch) {
            updateNavigationButtons(true, false);
        }
    }

    private void loadFromArchive() {
        logger.logTagged("WebViewModel", "try load from archive");
        // An existing archive is loaded from its file URI; an empty result or an error falls back
        // to loading the live URL.
        webInteractor.getArchive(currentUrl)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ViewModelObserver<String>() {
                    @Override
                    public void onSuccess(String uri) {
                        logger.logTagged("WebViewModel", "archive exists load from file");
                        // The original URL is remembered before the file URI is loaded, so
                        // getCurrentUrlSource can map the archive URL back later.
                        archiveUrl = currentUrl;
                        emitUrlEvent(uri);
                    }

                    @Override
                    public void onComplete() {
                        logger.logTagged("WebViewModel", "archive is blank load current url");
                        emitUrlEvent(currentUrl);
                    }

                    @Override
                    protected void onBeforeError() {
                        logger.logTagged("WebViewModel", "archive error load current url");
                        emitUrlEvent(currentUrl);
                    }
                });
    }

    private void handleLoadError(WebError webViewError) {
        // The flag is set first so title, finish and favorite callbacks that follow take their
        // error branches.
        isError = true;
        // showError detaches the title source, so later titles cannot replace the error content.
        contentState.showError(buildErrorState(webViewError));
        navigationEvents.setValue(NavigationEvent.CloseScreen.INSTANCE);
        toolbarEvents.setValue(ToolbarEvent.ShowError.INSTANCE);
        checkPageMismatch();
    }

    private WebContentState.WebContentError buildErrorState(WebError webError) {
        int titleId;
        int textId;
        // WebErrorNeg6 and WebErrorNeg2 get the connection error texts; any other error gets the
        // generic ones.
        if (webError instanceof WebError.WebErrorNeg6 || webError instanceof WebError.WebErrorNeg2) {
            titleId = R.string.webview_connection_error_title;
            textId = R.string.webview_connection_error_text;
        } else {
            titleId = R.string.webview_error_title;
            textId = R.string.webview_error_text;
        }
        String title = resourceManager.getString(titleId);
        String text = resourceManager.getString(textId);

        // The error state gets an empty first argument and the localized title and text.
        return new WebContentState.WebContentError("", title, text);
    }

    private io.reactivex.Maybe<FavoritePage> getFavoritePage() {
        // Completes empty when no favorite record exists for the resolved URL.
        return getCurrentUrlSource()
                .flatMapMaybe(it -> webInteractor.getFavoritePage(it));
    }

    private void observeConnection() {
        // Only the first status is used; without subscribeOn, the subscription happens on the
        // calling thread.
        webInteractor.getConnectionStatus()
                .firstElement()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ViewModelObserver<BidStatus>() {
                    @Override
                    public void onSuccess(BidStatus status) {
                        logger.logTagged("WebViewModel", "getConnectionStatus onNext " + status);
                        // AVAILABLE loads the live page, LOSING and LOST try the archive, and any
                        // other status loads nothing.
                        switch (status) {
                            case AVAILABLE:
                                emitUrlEvent(currentUrl);
                                break;
                            case LOSING:
                            case LOST:
                                loadFromArchive();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    // Archived pages are tracked under the url they were archived for
    private Single<String> getCurrentUrlSource() {
        // When currentUrl is an archive file but archiveUrl was never set, this yields the empty
        // string.
        return webInteractor.isArchiveUrl(currentUrl)
                .map(isArchive ->
                        isArchive ? archiveUrl : currentUrl);
    }

    private void loadUrlForDisplay() {
        // Restores the saved read position of a favorite at most once, and only when favorites are
        // enabled and no suggestion was shown.
        getCurrentUrlSource()
                .flatMapMaybe(it -> webInteractor.getFavoritePage(it))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ViewModelObserver<FavoritePage>() {
                    @Override
                    public void onSuccess(FavoritePage favoritePage) {
                        if (favoritesEnabled && !isPageLoaded && !isFavoriteSuggested) {
                            contentEvents.setValue(new WebEvent.ScrollTo(favoritePage.getReadPercent()));
                        }
                        // Set on both a found and an empty lookup, so later page finishes never
                        // scroll; a failed lookup leaves it false for the next try.
                        isPageLoaded = true;
                    }

                    @Override
                    public void onComplete() {
                        isPageLoaded = true;
                    }
                });
    }

    private String blankIfError(String value) {
        // During an error, titles are replaced by an empty string so the error page's title is not
        // stored.
        return isError ? "" : value;
    }

    /**
     * A closed set of navigation commands: the private constructor allows only the nested
     * singletons, which are compared by identity.
     */
    public abstract static class NavigationEvent {

        private NavigationEvent() {
        }

        public static final class CloseScreen extends NavigationEvent {
            public static final CloseScreen INSTANCE = new CloseScreen();

            private CloseScreen() {
                super();
            }
        }

        public static final class Dismiss extends NavigationEvent {
            public static final Dismiss INSTANCE = new Dismiss();

            private Dismiss() {
                super();
            }
        }
    }

    /**
     * Closed command set for the toolbar, built like NavigationEvent with a single ShowError
     * singleton.
     */
    public abstract static class ToolbarEvent {

        private ToolbarEvent() {
        }

        public static final class ShowError extends ToolbarEvent {
            public static final ShowError INSTANCE = new ShowError();

            private ShowError() {
                super();
            }
        }
    }

    /**
     * Value holder for a popup message: equal when the messages are equal, with hash code 0 for a
     * null message.
     */
    public static final class PopupAction {

        private final String message;

        public PopupAction(String message) {
            this.message = message;
        }

        public final String getMessage() {
            return message;
        }

        @Override
        public boolean equals(Object obj) {
            return this != obj
                    ? obj instanceof PopupAction && kotlin.jvm.internal.Intrinsics.areEqual((Object) message, (Object) ((PopupAction) obj).message)
                    : true;
        }

        @Override
        public int hashCode() {
            String text = this.message;
            return text != null ? text.hashCode() : 0;
        }

        @Override
        public String toString() {
            StringBuilder ae = new StringBuilder();
            ae.append("PopupAction(message=");
            ae.append(message);
            ae.append(")");
            return ae.toString();
        }

    }

    /**
     * Chooses between page content and an error: the constructor attaches the title source,
     * showError detaches it and sets the error, and observeTitle attaches it again.
     */
    public static final class ContentState extends MediatorLiveData<WebContentState> {
        private final TitleState titleState;

        public ContentState(TitleState web) {
            super();
            this.titleState = web;
            observeTitle();
        }

        public final void showError(WebContentState.WebContentError error) {
            removeSource(titleState);
            setValue(error);
        }

        public final void observeTitle() {
            addSource(titleState, new Observer<WebContentState.WebContentPage>() {
                @Override
                public final void onChanged(WebContentState.WebContentPage page) {
                    setValue(page);
                }
            });
        }
    }


    /**
     * Starts with an empty-title page and replaces the title of a copy of the current page for
     * each new string; with no current value it sets null.
     */
    public static final class TitleState extends MediatorLiveData<WebContentState.WebContentPage> {
        public TitleState(LiveData<String> title) {
            super();
            setValue(new WebContentState.WebContentPage(""));
            addSource(title, new Observer<String>() {
                @Override
                public final void onChanged(String s) {
                    WebContentState.WebContentPage page = getValue();
                    setValue(page != null ? page.copy(s) : null);
                }
            });
        }
    }

    /**
     * Starts from a default state and lets each source replace only its own field in a copy of the
     * current state, leaving the other five fields as they were.
     */
    public static final class ScreenState extends MediatorLiveData<WebViewUiState> {
        public ScreenState(LiveData<RefreshButtonState> refreshButton,
                           LiveData<ProgressState> progress,
                           ContentState content,
                           LiveData<BackButtonState> backButton,
                           LiveData<ForwardButtonState> forwardButton,
                           LiveData<FavoritesButtonState> favoriteButton) {
            super();
            setValue(new WebViewUiState(RefreshButtonState.RefreshButtonDisabled.INSTANCE,
                    ProgressState.ProgressShown.INSTANCE,
                    BackButtonState.BackButtonEnabled.INSTANCE,
                    ForwardButtonState.ForwardButtonDisabled.INSTANCE,
                    FavoritesButtonState.FavoritesButtonDisabled.INSTANCE,
                    new WebContentState.WebContentPage("")));
            addSource(refreshButton, new Observer<RefreshButtonState>() {
                @Override
                public final void onChanged(RefreshButtonState it) {
                    WebViewUiState value = getValue();
                    WebViewUiState s;
                    if (value != null) {
                        s = WebViewUiState.copy$default(value, it, null, null, null, null, null, 62, null);
                    } else {
                        s = null;
                    }
                    setValue(s);
                }
            });
            addSource(progress, new Observer<ProgressState>() {
                @Override
                public final void onChanged(ProgressState it) {
                    WebViewUiState value = getValue();
                    WebViewUiState s;
                    if (value != null) {
                        s = WebViewUiState.copy$default(value, null, it, null, null, null, null, 61, null);
                    } else {
                        s = null;
                    }
                    setValue(s);
                }
            });
            addSource(content, new Observer<WebContentState>() {
                @Override
                public final void onChanged(WebContentState it) {
                    WebViewUiState value = getValue();
                    WebViewUiState s;
                    if (value != null) {
                        s = WebViewUiState.copy$default(value, null, null, null, null, null, it, 31, null);
                    } else {
                        s = null;
                    }
                    setValue(s);
                }
            });
            addSource(backButton, new Observer<BackButtonState>() {
                @Override
                public final void onChanged(BackButtonState it) {
                    WebViewUiState value = getValue();
                    WebViewUiState s;
                    if (value != null) {
                        s = WebViewUiState.copy$default(value, null, null, it, null, null, null, 59, null);
                    } else {
                        s = null;
                    }
                    setValue(s);
                }
            });
            addSource(forwardButton, new Observer<ForwardButtonState>() {
                @Override
                public final void onChanged(ForwardButtonState it) {
                    WebViewUiState value = getValue();
                    WebViewUiState s;
                    if (value != null) {
                        s = WebViewUiState.copy$default(value, null, null, null, it, null, null, 55, null);
                    } else {
                        s = null;
                    }
                    setValue(s);
                }
            });
            addSource(favoriteButton, new Observer<FavoritesButtonState>() {
                @Override
                public final void onChanged(FavoritesButtonState it) {
                    WebViewUiState value = getValue();
                    WebViewUiState s;
                    if (value != null) {
                        s = WebViewUiState.copy$default(value, null, null, null, null, it, null, 47, null);
                    } else {
                        s = null;
                    }
                    setValue(s);
                }
            });
        }
    }

    /**
     * Closed set of dialog signals: Dismissed is posted after a favorite is added, Finish after
     * one is removed.
     */
    public abstract static class DialogEvent {

        private DialogEvent() {
        }

        public static final class Dismissed extends DialogEvent {
            public static final Dismissed INSTANCE = new Dismissed();

            private Dismissed() {
                super();
            }
        }

        public static final class Finish extends DialogEvent {
            public static final Finish INSTANCE = new Finish();

            private Finish() {
                super();
            }
        }
    }

    // Keeps only the latest favorite status subscription alive
    private final class FavoriteStatusObserver extends ViewModelSingleObserver<Boolean> {

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            // The previous subscription is disposed before the new one is stored, so only the
            // latest URL's status can reach the favorites button.
            logger.logTagged("WebViewModel", "FavoriteStatusObserver onSubscribe");
            io.reactivex.disposables.Disposable favoriteDisposable = WebViewModel.this.favoriteDisposable;
            if (favoriteDisposable != null) {
                favoriteDisposable.dispose();
            }
            WebViewModel.this.favoriteDisposable = disposable;
            // The new subscription is also handed to addDisposable.
            WebViewModel.this.addDisposable(disposable);
        }

        @Override
        public void onNext(Boolean isAdded) {
            // Each emitted status updates the favorites button state.
            logger.logTagged("WebViewModel", "FavoriteStatusObserver is added " + isAdded);
            updateFavoriteState(isAdded);
        }
    }

    /**
     * Observes a Maybe for its value only: completing empty does nothing, and a failure goes to the
     * presenter's error handling.
     */
    private abstract class ViewModelSuccessObserver<T> extends ViewModelObserver<T> {
    }

    /**
     * Holds no members; its private constructor leaves the static Companion field as the only
     * instance.
     */
    public static final class Companion {

        private Companion() {
        }
    }

}
