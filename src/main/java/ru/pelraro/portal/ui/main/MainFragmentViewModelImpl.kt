/*
 * Drives the main screen by folding tiles, mail info, news, recommendation pages, the city
 * suggestion, favourites counters and app-rate prompts into one immutable MainState, with separate
 * holders for one-off signals such as events, feed loaded, feed shown and search. The Rx streams
 * started in init run on the io scheduler. Each applies its result through updateState, which
 * changes currentState under lock and posts it, while fragment callbacks read the state through
 * stateSnapshot. Feed items arrive only through observeFeed; loadNextPage just starts page loads,
 * gated by feedEnabled, which observeFeedShown sets on each resume. Tile edit mode is mirrored
 * from tilesNotifier and left on back, stop, taps, snaps and long scrolls. Every subscription goes
 * through subscribe, so onCleared disposes them together.
 */
package ru.pelraro.portal.ui.main

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ru.pelraro.portal.R
import ru.pelraro.portal.data.config.PushNewsMainScreenStartConfig
import ru.pelraro.portal.data.mail.MailInfo
import ru.pelraro.portal.data.mailinfo.MailInfoRepository
import ru.pelraro.portal.data.news.NewsRepository
import ru.pelraro.portal.feedback.FeedbackUrlProvider
import ru.pelraro.portal.interactor.tiles.TilesInteractor
import ru.pelraro.portal.interactors.SearchUrlBuilder
import ru.pelraro.portal.model.AppRateConfig
import ru.pelraro.portal.model.City
import ru.pelraro.portal.model.FeedItem
import ru.pelraro.portal.model.FeedItem2
import ru.pelraro.portal.model.NewsItem
import ru.pelraro.portal.model.RecommendationFeedItem
import ru.pelraro.portal.news.push.NewsFeed
import ru.pelraro.portal.repository.AppStartRepository
import ru.pelraro.portal.resources.ResourceProvider
import ru.pelraro.portal.services.analytics.Event
import ru.pelraro.portal.services.analytics.EventLogger
import ru.pelraro.portal.services.analytics2.FeedStats
import ru.pelraro.portal.services.analytics2.InformerType
import ru.pelraro.portal.services.analytics2.WidgetEvents
import ru.pelraro.portal.services.subjects.LocationEvents
import ru.pelraro.portal.ui.main.MainMenuAdapter.MainMenuItem
import ru.pelraro.portal.ui.main.events.MainEvent
import ru.pelraro.portal.ui.main.news.NewsState
import ru.pelraro.portal.ui.main.tiles.item.BookmarkTile
import ru.pelraro.portal.ui.main.tiles.item.CounterTile
import ru.pelraro.portal.ui.main.tiles.item.Tile
import ru.pelraro.portal.ui.main.tiles.mapper.TileMapper
import ru.pelraro.portal.ui.navigation.Navigator
import ru.pelraro.portal.ui.search.suggestions.model.SuggestionTab
import ru.pelraro.portal.util.SingleEventLiveData
import ru.pelraro.portal.feed.FeedInteractor as MainScreenInteractor
import ru.pelraro.portal.interactor.feed.FeedInteractor as RecommendationsInteractor

/**
 * The main screen's view model: tiles, news, the recommendations feed (paged), the informers to
 * show, the favourites button, the menu, and the way to the search, the web view and the other
 * screens. Tile edit mode is shared with the tiles through [tilesNotifier].
 */
class MainFragmentViewModelImpl(
    private val recommendations: RecommendationsInteractor,
    private val mainScreenInteractor: MainScreenInteractor,
    private val newsRepository: NewsRepository,
    private val tilesInteractor: TilesInteractor,
    private val tilesNotifier: LocationEvents,
    private val mailInfoRepository: MailInfoRepository,
    private val navigator: Navigator,
    private val resources: ResourceProvider,
    private val eventLogger: EventLogger,
    private val feedStats: FeedStats,
    private val settingsEvents: WidgetEvents,
    private val feedbackUrlProvider: FeedbackUrlProvider,
    private val newsFeed: NewsFeed,
    private val searchUrlBuilder: SearchUrlBuilder,
    private val appStartRepository: AppStartRepository
) : ViewModel(), MainFragmentViewModel {

    /**
     * Collects every Disposable passed to subscribe, so onCleared can dispose all of them in one
     * call.
     */
    private val disposables = CompositeDisposable()
    private val tileMapper = TileMapper(resources)

    /**
     * The private mutable holders are posted here, and the fragment sees them only through the
     * read-only LiveData properties below.
     */
    private val stateLiveData = MutableLiveData<MainState>()
    private val selectedVerticalLiveData = MutableLiveData<SuggestionTab>()
    /**
     * The SingleEventLiveData holders carry one-off signals (events, first feed, feed shown,
     * search opening), unlike the plain holders, which keep a lasting value.
     */
    private val eventsLiveData = SingleEventLiveData<MainEvent>()
    private val tilesLiveData = MutableLiveData<List<Tile>>()
    private val feedLoadedLiveData = SingleEventLiveData<Unit>()
    private val feedShownLiveData = SingleEventLiveData<Unit>()
    private val bottomBarStateLiveData = MutableLiveData<BottomBarState>()
    private val newsTabLiveData = MutableLiveData<NewsTab>()
    private val searchStateLiveData = SingleEventLiveData<SearchState>()

    override val state: LiveData<MainState> get() = stateLiveData
    override val selectedVertical: LiveData<SuggestionTab> get() = selectedVerticalLiveData
    override val events: LiveData<MainEvent> get() = eventsLiveData
    override val tiles: LiveData<List<Tile>> get() = tilesLiveData
    override val feedLoaded: LiveData<Unit> get() = feedLoadedLiveData
    override val feedShown: LiveData<Unit> get() = feedShownLiveData
    override val bottomBarState: LiveData<BottomBarState> get() = bottomBarStateLiveData
    override val newsTab: LiveData<NewsTab> get() = newsTabLiveData
    override val searchState: LiveData<SearchState> get() = searchStateLiveData

    /** Written from the Rx threads and the main thread, always under this lock. */
    private val lock = Any()
    /**
     * Starts with the four INFORMERS loaded and not delayed. All later values come from
     * updateState, which replaces this reference under lock.
     */
    private var currentState = MainState(informersState = InformersState.Loaded(INFORMERS, delayed = false))

    // Set from the Rx threads, read on the main thread.
    @Volatile private var mailInfo: MailInfo? = null
    @Volatile private var bookmarks: List<ru.pelraro.portal.model.Tile>? = null
    @Volatile private var tileEditMode = false
    /**
     * Pixels scrolled since edit mode was entered or the screen resumed. onScrolled compares it
     * with one tile's height.
     */
    private var editModeScroll = 0
    /**
     * The latest page list from observeFeed. onFeedItemShown indexes into it, and observeFeedShown
     * shows it again when the feed is re-enabled.
     */
    @Volatile private var feedItems: List<FeedItem2> = emptyList()
    @Volatile private var isLastPage = false
    /**
     * Counts completed loadFeedPage calls; onFeedReloaded reports it with the feed view event.
     */
    @Volatile private var pagesLoaded = 0
    /**
     * The page request in flight. While it is set and not disposed, loadNextPage returns at once;
     * doFinally sets it back to null.
     */
    @Volatile private var pageLoad: Disposable? = null
    @Volatile private var feedFailed = false
    // The "show feed" setting (Settings' switch), read each time the screen resumes.
    @Volatile private var feedEnabled = false
    @Volatile private var newsFailed = false
    /**
     * City.getEmpty() stands for no suggestion, and the plate is hidden for it.
     */
    @Volatile private var suggestedCity: City = City.getEmpty()
    /**
     * Reset in onViewStopped, so the news block is logged once more each time the screen is shown
     * again.
     */
    private var newsShownLogged = false
    private var started = false
    /**
     * Positions already reported as shown. A position is removed when hidden, so it is reported
     * again when it comes back into view.
     */
    private val viewedFeedPositions = HashSet<Int>()

    init {
        // Set directly rather than posted, so an observer attached right after construction gets
        // the initial state and the SEARCH vertical before any background result.
        stateLiveData.value = currentState
        selectedVerticalLiveData.value = SuggestionTab.SEARCH
        // A launch from a news push (the navigator keeps its start config) is taken once, before
        // the app-rate check, which shows no dialog on such a launch.
        (mainScreenInteractor.consumeAppRateInfo() as? PushNewsMainScreenStartConfig)
            ?.let { mainScreenInteractor.setMainScreenAppStartConfig(it) }
        // The streams start only after the push config above is stored, because loadNews, last in
        // the list, reads that config.
        observeTiles()
        observeTileOpened()
        observeTileEditMode()
        observeFeed()
        observeMail()
        observeCitySuggest()
        observeFavorites()
        observeAppRate()
        loadNews()
    }

    // region lifecycle of the screen

    override fun onStarted(visibleInformers: List<InformerType>) {
        // The flag belongs to the view model, not the view, so the bar animation runs once per
        // view model even across several starts.
        if (!started) {
            started = true
            // The bar slides in the first time the screen starts.
            bottomBarStateLiveData.value = BottomBarState(true)
        }
        // Only the first visible informer is logged, once for each start.
        visibleInformers.firstOrNull()?.let { log(feedStats.informerViewEvent(false, it)) }
    }

    override fun onResumed(scrollOffset: Int) {
        editModeScroll = 0
        // A failed news load is retried on resume; loadNews clears newsFailed first.
        if (newsFailed) {
            loadNews()
        }
        // onRetryClick sets the footer to Loading and asks for a page; loadNextPage still returns
        // early while the feed is disabled.
        if (feedFailed) {
            onRetryClick()
        }
        // Reads the "show feed" setting again. Only a change from the last known value shows or
        // empties the feed.
        observeFeedShown()
        // Back from Settings' Background row: the picker shows instead of the menu.
        if (appStartRepository.consumeBackgroundsRequest()) {
            log(settingsEvents.backgroundView())
            updateState { copy(menuState = MainState.MenuState.Backgrounds) }
        }
    }

    override fun onViewStopped() {
        // Stopping leaves edit mode, lets the news and item view events be logged again next time,
        // and closes any menu or picker.
        leaveTileEditMode()
        newsShownLogged = false
        viewedFeedPositions.clear()
        updateState { copy(menuState = MainState.MenuState.Closed) }
    }

    /**
     * Back is used in this order: first to leave tile edit mode, then to close an open menu or
     * picker; otherwise false lets the host handle it.
     */
    override fun onBackPressed(): Boolean {
        if (tileEditMode) {
            leaveTileEditMode()
            return true
        }
        if (stateSnapshot().menuState != MainState.MenuState.Closed) {
            updateState { copy(menuState = MainState.MenuState.Closed) }
            return true
        }
        return false
    }

    // endregion

    // region menu, favourites

    override fun onMenuClick() {
        log(settingsEvents.viewEvent())
        // The items are built when the menu opens, from the mailInfo current at that moment.
        updateState { copy(menuState = MainState.MenuState.Opened(menuItems())) }
    }

    override fun onMenuItemClick(item: MainMenuItem) {
        when (item) {
            is MainMenuItem.MenuItem.Settings -> {
                log(settingsEvents.settings())
                navigator.showSettings()
            }
            is MainMenuItem.MenuItem.Feedback -> {
                log(settingsEvents.feedback())
                openFeedback()
            }
            is MainMenuItem.MenuItem.AboutApp -> {
                log(settingsEvents.about())
                navigator.showAbout()
            }
            is MainMenuItem.MailItem.SignedMailItem, MainMenuItem.MailItem.SignInItem -> {
                log(feedStats.emailActionEvent())
                if (!navigator.openMailApp()) {
                    openUrl(resources.getString(R.string.mail_ru_mobile_web_url))
                }
            }
            // A hidden mail item does nothing and returns before the menu is closed, so the menu
            // stays open.
            MainMenuItem.MailItem.HiddenItem -> return
        }
        // Every other item closes the menu after it has handled the click.
        updateState { copy(menuState = MainState.MenuState.Closed) }
    }

    override fun onMenuDismissed() {
        log(settingsEvents.closeEvent())
        updateState { copy(menuState = MainState.MenuState.Closed) }
    }

    override fun onBackgroundsDismissed() {
        log(settingsEvents.backgroundClose())
        updateState { copy(menuState = MainState.MenuState.Closed) }
    }

    override fun onFavoritesClick() {
        val favorites = stateSnapshot().favoritesState
        // Only a Highlighted button marks the tutorial shown and turns Selected; errors from that
        // call are ignored. The favourites screen opens in every case.
        if (favorites == MainState.FavoritesState.Highlighted) {
            // The pulsar has done its job once the user followed it.
            subscribe(mainScreenInteractor.setTutorialShown().subscribeOn(Schedulers.io()).subscribe({}, {}))
            updateState { copy(favoritesState = MainState.FavoritesState.Selected) }
        }
        navigator.showFavorites()
    }

    /** The feedback form, filled in with the account when it came from the mail app. */
    private fun openFeedback() {
        // The URL is fetched on io and opened on the main thread; if it fails, nothing opens.
        subscribe(
            feedbackUrlProvider.getFeedbackUrl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ openUrl(it) }, {})
        )
    }

    private fun menuItems(): List<MainMenuItem> {
        val info = mailInfo
        // A null mailInfo or a blank email gives the sign-in item.
        val mailItem: MainMenuItem = if (info == null || info.email.isBlank()) {
            MainMenuItem.MailItem.SignInItem
        } else {
            // Example: with name and surname both blank, the string is a single space that trims
            // to empty. The email then becomes the title with an empty subtitle; otherwise the
            // full name is the title and the email the subtitle.
            val name = "${info.name} ${info.surname}".trim()
            if (name.isEmpty()) {
                MainMenuItem.MailItem.SignedMailItem(info.email, "", info.avatarLarge)
            } else {
                MainMenuItem.MailItem.SignedMailItem(name, info.email, info.avatarLarge)
            }
        }
        return listOf(
            mailItem,
            MainMenuItem.MenuItem.Settings(),
            MainMenuItem.MenuItem.Feedback(),
            MainMenuItem.MenuItem.AboutApp()
        )
    }

    // endregion

    // region search

    override fun onSearchBoxClick() {
        log(feedStats.searchActionEvent())
        // Opens the search with empty text; onSearchTextEntered opens it with the given text.
        searchStateLiveData.value = SearchState("", true)
    }

    override fun onSearchTextEntered(text: String) {
        searchStateLiveData.value = SearchState(text, true)
    }

    override fun onMicClick() {
        log(feedStats.searchVoiceEvent())
        eventsLiveData.value = MainEvent.StartVoiceInput(false)
    }

    /** A recognized phrase is searched at once in the chosen vertical, marked as a voice search. */
    override fun onVoiceQuery(text: String) {
        subscribe(
            searchUrlBuilder.buildSearchUrl(selectedVerticalLiveData.value ?: SuggestionTab.SEARCH, text, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ navigator.openWeb(it, false, false, "") }, {})
        )
    }

    override fun onVerticalSelected(vertical: SuggestionTab) {
        log(feedStats.searchCategoryEvent(vertical))
        selectedVerticalLiveData.value = vertical
    }

    // endregion

    // region tiles, informers

    override fun onTilesExpanded() {
        log(feedStats.tilesMaximizeEvent())
    }

    override fun onTilesCollapsed() {
        log(feedStats.tilesMinimizeEvent())
    }

    override fun onAddTileClick() {
        leaveTileEditMode()
    }

    override fun onInformerExpanded() {
        // The user looked through the informers, so they are no longer scrolled for them.
        subscribe(mainScreenInteractor.markInformersScrolled().subscribeOn(Schedulers.io()).subscribe({}, {}))
    }

    override fun onInformerCollapsed() {
        leaveTileEditMode()
    }

    override fun onCitySuggestAccepted() = answerCitySuggest(mainScreenInteractor::acceptCitySuggestion)

    override fun onCitySuggestDeclined() = answerCitySuggest(mainScreenInteractor::declineCitySuggestion)

    /** Hides the plate and hands the offered city to the answer; nothing happens while no plate shows. */
    private fun answerCitySuggest(answer: (City) -> Completable) {
        // Does nothing while no plate shows. The plate is cleared before the answer runs, so a
        // second tap in the meantime is ignored.
        if (stateSnapshot().citySuggest == null) return
        updateState { copy(citySuggest = null) }
        // Answers with the last city emitted by observeCitySuggest; errors from the call are
        // ignored.
        subscribe(answer(suggestedCity).subscribeOn(Schedulers.io()).subscribe({}, {}))
    }

    /** The plate offers the city found at the device's location; the empty city hides it. */
    private fun observeCitySuggest() {
        subscribe(
            mainScreenInteractor.observeSuggestedCity()
                .subscribeOn(Schedulers.io())
                .subscribe({ city ->
                    suggestedCity = city
                    // An emitted city equal to City.getEmpty() clears the plate; any other city
                    // shows its name.
                    updateState { copy(citySuggest = if (city == City.getEmpty()) null else city.name) }
                }, {})
        )
    }

    private fun observeTiles() {
        subscribe(
            tilesInteractor.loadBookmarks()
                .subscribeOn(Schedulers.io())
                .subscribe({ tiles ->
                    bookmarks = tiles
                    // Each new bookmark list rebuilds the tile items, using the mail info current
                    // at that moment.
                    showTiles()
                }, {})
        )
    }

    /**
     * The loaded tiles (none before they load); the mail tile shows the unread count while the
     * mailbox has unread letters, as the older presenter's toTileItem did.
     */
    private fun showTiles() {
        // Called from both the bookmark stream and the mail stream, so it reads both under lock
        // and posts, since it runs off the main thread.
        synchronized(lock) {
            val unread = mailInfo?.unreadMails ?: 0
            // Before the bookmarks arrive it returns without posting. Example: with 3 unread
            // letters, the tile whose url is the mobile web mail URL becomes a CounterTile showing
            // 3, and every other tile a BookmarkTile; the index goes to the mapper.
            tilesLiveData.postValue((bookmarks ?: return).mapIndexed { index, tile ->
                if (unread > 0 && tile.url == resources.getString(R.string.mail_ru_mobile_web_url)) CounterTile(tile.id, tileMapper.map(tile, index), unread)
                else BookmarkTile(tile.id, tileMapper.map(tile, index))
            })
        }
    }

    /**
     * A tapped tile opens its app when it has one that is installed (the mail tile: the mail app),
     * else its url in the web view.
     */
    private fun observeTileOpened() {
        subscribe(
            tilesNotifier.tileOpenedEvents
                .flatMapMaybe { id -> tilesInteractor.getTile(id).toMaybe().onErrorComplete() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ tile ->
                    val packageId = tilesInteractor.getPackageId(tile.url)
                    // The mail tile tries the mail app. Another tile tries its app only when a
                    // package id is known; when neither opens, the url goes to the web view.
                    val opened = if (tile.url == resources.getString(R.string.mail_ru_mobile_web_url)) navigator.openMailApp()
                    else packageId.isNotEmpty() && navigator.openApp(packageId)
                    if (!opened) openUrl(tile.url)
                }, {})
        )
    }

    private fun observeTileEditMode() {
        // Mirrors the edit mode set elsewhere, and starts the scroll count again from zero.
        subscribe(tilesNotifier.enabledEvents.subscribe({ enabled ->
            tileEditMode = enabled
            editModeScroll = 0
        }, {}))
    }

    private fun leaveTileEditMode() {
        // Emits only on a real change. The flag is cleared before the emit, so the false that
        // comes back through enabledEvents matches it.
        if (tileEditMode) {
            tileEditMode = false
            tilesNotifier.emitEnabled(false)
        }
    }

    // endregion

    // region news

    override fun onNewsBlockShown() {
        // Logs the first time per visible session; onNewsSwiped logs each swipe with no such
        // guard.
        if (!newsShownLogged) {
            newsShownLogged = true
            log(feedStats.newsViewEvent())
        }
    }

    override fun onNewsClick(news: NewsItem) {
        log(feedStats.newsActionEvent())
        openUrl(news.url)
    }

    override fun onMoreNewsClick() {
        log(feedStats.newsAllActionEvent())
        openUrl(resources.getString(R.string.all_news_url))
    }

    override fun onNewsSwiped() {
        log(feedStats.newsViewEvent())
    }

    override fun onNewsRetryClick() {
        loadNews()
    }

    /**
     * The top news; after a news-push launch the pushed article is merged in first, highlighted,
     * and the screen scrolls to the block once. The push is marked handled as it is taken, loaded
     * or not, so a retry or a later start shows the top news.
     */
    private fun loadNews() {
        // Clears the failure flag and shows loading before the request starts.
        newsFailed = false
        updateState { copy(newsState = NewsState.LoadingState.INSTANCE) }
        val push = mainScreenInteractor.mainScreenAppStartConfig
        // The push is reset as soon as it is taken, before the load, so a failed load or a retry
        // falls back to the top news.
        val withPush = push != null && push.isNeedHandlePush
        if (withPush) mainScreenInteractor.resetMainScreenAppStart()
        val news: Observable<out List<NewsItem>> =
            if (withPush) newsFeed.loadNewsWithPush(push!!.pushNewsId, push.pushNewsUrl) else newsRepository.getNews(NEWS_COUNT)
        // The news come cached, then fresh: the scroll is made on the first list only.
        val scroll = java.util.concurrent.atomic.AtomicBoolean(withPush)
        subscribe(
            news
                .subscribeOn(Schedulers.io())
                .subscribe({ items ->
                    updateState { copy(newsState = NewsState.ContentState(items, withPush)) }
                    if (scroll.getAndSet(false)) {
                        eventsLiveData.postValue(MainEvent.ScrollToNews)
                    }
                }, {
                    // Sets the flag that makes onResumed load again.
                    newsFailed = true
                    updateState {
                        copy(
                            newsState = NewsState.ErrorState(
                                resources.getString(R.string.ntp_news_no_network_error_message),
                                resources.getString(R.string.error_check_network)
                            )
                        )
                    }
                })
        )
    }

    // endregion

    // region feed

    override fun onFeedItemShown(position: Int) {
        // A position past the current list is ignored. add returns false for a position already
        // reported and still visible, so nothing is reported twice.
        val item = feedItems.getOrNull(position) ?: return
        if (!viewedFeedPositions.add(position)) return
        // Items that match none of the branches log nothing.
        when (item) {
            is RecommendationFeedItem ->
                subscribe(recommendations.markItemViewed(item).subscribeOn(Schedulers.io()).subscribe({}, {}))
            is FeedItem.AdFeedItem -> log(feedStats.adViewEvent(item.index))
            // the place of an ad that did not come
            is FeedItem -> log(feedStats.adPlaceholderEvent())
        }
    }

    override fun onFeedItemHidden(position: Int) {
        viewedFeedPositions.remove(position)
    }

    override fun onFeedItemClick(item: RecommendationFeedItem) {
        log(feedStats.feedActionEvent())
        // Clicks are marked in the background with errors ignored, and the item opens right away.
        subscribe(recommendations.markItemClicked(item).subscribeOn(Schedulers.io()).subscribe({}, {}))
        openUrl(item.url)
    }

    override fun onFooterShown() {
        // Only a Loading footer asks for a page when it comes into view; Error waits for a retry,
        // and Loaded or Empty means the feed has ended.
        if (stateSnapshot().footerState == MainState.FooterState.Loading) {
            loadNextPage()
        }
    }

    override fun onRetryClick() {
        updateState { copy(footerState = MainState.FooterState.Loading) }
        loadNextPage()
    }

    override fun onFeedReloaded(visibleInformers: List<InformerType>) {
        // Reports how many pages have completed so far.
        log(feedStats.feedViewEvent(pagesLoaded, false))
    }

    override fun onFeedTap() {
        // A tap outside the tiles ends tile edit mode.
        leaveTileEditMode()
    }

    override fun onScrolled(dy: Int) {
        if (!tileEditMode) return
        // The absolute value makes scrolls in both directions count. Example: with a tile height
        // of 100px, dy values of 60 and -50 add up to 110, which is over 100, so edit mode ends.
        editModeScroll += Math.abs(dy)
        if (editModeScroll > resources.getDimensionPixelSize(R.dimen.tile_grid_item_height)) {
            leaveTileEditMode()
        }
    }

    override fun onFeedPositionChanged(lastVisiblePosition: Int, itemCount: Int) {
        // Example: with 20 items and PRELOAD_DISTANCE 3, a last visible position of 17 or more
        // asks for a page; loadNextPage ignores a request while one is already running.
        if (lastVisiblePosition >= itemCount - PRELOAD_DISTANCE) {
            loadNextPage()
        }
    }

    override fun onSnapToFeed() {
        leaveTileEditMode()
    }

    override fun onSnapToHeader() {
        leaveTileEditMode()
    }

    private fun observeFeed() {
        subscribe(
            recommendations.observeFeed()
                .subscribeOn(Schedulers.io())
                .subscribe({ page ->
                    val firstPage = feedItems.isEmpty()
                    // Stored even while the feed is disabled, so observeFeedShown can show these
                    // items at once when it is enabled.
                    feedItems = page.feed
                    isLastPage = page.isLastPage
                    if (!feedEnabled) return@subscribe
                    updateState {
                        copy(
                            feed = MainState.Feed(page.feed),
                            footerState = when {
                                // Example: an empty last page shows the Empty message; a non-empty
                                // last page gives Loaded; any other page gives Loading, which
                                // onFooterShown turns into the next load.
                                page.feed.isEmpty() && page.isLastPage -> MainState.FooterState.Empty(
                                    resources.getString(R.string.error_no_feed_empty), ""
                                )
                                page.isLastPage -> MainState.FooterState.Loaded
                                else -> MainState.FooterState.Loading
                            }
                        )
                    }
                    // feedLoaded fires only when a non-empty page replaces an empty list.
                    if (firstPage && page.feed.isNotEmpty()) {
                        feedLoadedLiveData.postValue(Unit)
                    }
                }, { showFeedError() })
        )
    }

    /**
     * Loads the next page of recommendations unless one is loading or the last one is there.
     * The items arrive through [observeFeed].
     */
    private fun loadNextPage() {
        // Returns when the feed is disabled, the last page is already in, or a load is still
        // running.
        if (!feedEnabled || isLastPage || pageLoad?.isDisposed == false) return
        feedFailed = false
        // The screen width in pixels, taken from the system resources, is the image size asked
        // for.
        val imageSize = Resources.getSystem().displayMetrics.widthPixels
        val load = recommendations.loadFeedPage(imageSize)
            .subscribeOn(Schedulers.io())
            .doFinally { pageLoad = null }
            .subscribe({ pagesLoaded++ }, { showFeedError() })
        pageLoad = load
        subscribe(load)
    }

    private fun showFeedError() {
        // The flag makes onResumed retry through onRetryClick; the footer shows the network error
        // with the retry.
        feedFailed = true
        updateState {
            copy(
                footerState = MainState.FooterState.Error(
                    resources.getString(R.string.error_no_feed_network),
                    resources.getString(R.string.error_check_network)
                )
            )
        }
    }

    // endregion

    // region mail, favourites, app rate, first feed

    private fun observeMail() {
        subscribe(mailInfoRepository.mailInfo().subscribeOn(Schedulers.io()).subscribe({
            // New mail info refreshes the tiles for the unread counter; the menu picks it up the
            // next time it opens.
            mailInfo = it
            showTiles()
        }, {}))
    }

    private fun observeFavorites() {
        subscribe(
            mainScreenInteractor.observeInformersCounters()
                .subscribeOn(Schedulers.io())
                .subscribe({ counters ->
                    val favorites = when {
                        // Example: 0 favourites gives Default even when pulsarCount is above 0; 2
                        // favourites with pulsarCount 1 gives Highlighted, and with pulsarCount 0
                        // gives Selected.
                        counters.favsCount <= 0 -> MainState.FavoritesState.Default
                        counters.pulsarCount > 0 -> MainState.FavoritesState.Highlighted
                        else -> MainState.FavoritesState.Selected
                    }
                    updateState { copy(favoritesState = favorites) }
                }, {})
        )
    }

    private fun observeAppRate() {
        subscribe(
            mainScreenInteractor.observeAppRateState()
                .subscribeOn(Schedulers.io())
                .subscribe({ config ->
                    when (config.appRateType) {
                        // Any other rate type posts no event.
                        AppRateConfig.AppRateType.SIMPLE -> eventsLiveData.postValue(MainEvent.RateApp.Simple)
                        AppRateConfig.AppRateType.COOL -> eventsLiveData.postValue(MainEvent.RateApp.Cool)
                        else -> Unit
                    }
                }, {})
        )
    }

    /**
     * Shows the feed and loads its pages while the "show feed" setting is on; with it off, the
     * feed is empty and nothing loads. A key never written reads as on.
     */
    private fun observeFeedShown() {
        subscribe(
            mainScreenInteractor.observeFeedShown()
                .subscribeOn(Schedulers.io())
                .subscribe({ shown ->
                    val changed = shown != feedEnabled
                    feedEnabled = shown
                    if (!changed) return@subscribe
                    if (shown) {
                        feedShownLiveData.postValue(Unit)
                        // Cached items show again at once, with a footer that matches isLastPage.
                        if (feedItems.isNotEmpty()) {
                            updateState { copy(feed = MainState.Feed(feedItems), footerState = if (isLastPage) MainState.FooterState.Loaded else MainState.FooterState.Loading) }
                        }
                        loadNextPage()
                    } else {
                        // With the feed off, the list is emptied and the footer set to Loaded, so
                        // onFooterShown starts no load.
                        updateState { copy(feed = MainState.Feed(emptyList()), footerState = MainState.FooterState.Loaded) }
                    }
                }, {})
        )
    }

    // endregion

    private fun openUrl(url: String) {
        // The web view's defaults: ESI allowed, no top inset, no url that closes it.
        navigator.openWeb(url, true, false, "")
    }

    private fun log(event: Event) {
        eventLogger.log(event)
    }

    /**
     * Read under the same lock as updateState, so a fragment callback sees a whole state.
     */
    private fun stateSnapshot(): MainState = synchronized(lock) { currentState }

    private fun updateState(change: MainState.() -> MainState) {
        synchronized(lock) {
            // The change is applied to the latest state under lock, so updates from io threads and
            // the main thread do not drop one another's fields. postValue works from any thread
            // but may post only the last of several quick values.
            currentState = currentState.change()
            stateLiveData.postValue(currentState)
        }
    }

    private fun subscribe(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCleared() {
        // Disposes every subscription, including streams still running and a page load in flight.
        disposables.clear()
        super.onCleared()
    }

    companion object {
        /**
         * The number of top news asked from the repository when there is no push.
         */
        private const val NEWS_COUNT = 5

        /** How many items before the end of the feed the next page is asked for. */
        private const val PRELOAD_DISTANCE = 3

        /**
         * The informers in the initial state, in this order.
         */
        private val INFORMERS = listOf(InformerType.WEATHER, InformerType.EMAIL, InformerType.CURRENCY, InformerType.HORO)
    }
}
