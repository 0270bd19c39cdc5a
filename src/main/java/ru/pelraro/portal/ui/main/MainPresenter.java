/*
 * Drives the main screen: it gathers tiles, news, a paged recommendation feed, the side menu,
 * favorites and a city suggestion, and exposes them as one combined MainUiState plus several
 * one-shot event streams. Each view callback logs an analytics event, asks an interactor or
 * repository for data, or writes a new value into one of the per-section holders.
 * MainStateLiveData then folds each holder into its own slot of the combined state. Asynchronous
 * results arrive through the inner subscriber classes, which update shared fields such as the mail
 * account, the suggested city, the shown-item id sets, the edit-mode flag and the pending widget
 * route. onAttach must run to start those subscriptions, and a widget route that onAttach stores
 * is carried out later, in onFirstInformerShown.
 */
package ru.pelraro.portal.ui.main;

import androidx.lifecycle.LiveData;

import b.a.u;
import b.a.w;
import b.a.y;

import com.my.target.nativeads.banners.NativePromoBanner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import ru.pelraro.portal.R;
import ru.pelraro.portal.data.launch.LaunchAction;
import ru.pelraro.portal.data.launch.NoAction;
import ru.pelraro.portal.data.launch.OpenSettingsAction;
import ru.pelraro.portal.data.launch.PushNewsAction;
import ru.pelraro.portal.data.launch.WidgetAction;
import ru.pelraro.portal.data.launch.WidgetActionType;
import ru.pelraro.portal.data.mail.model.MailAccount;
import ru.pelraro.portal.data.splash.SplashConfigRepository;
import ru.pelraro.portal.domain.SearchUrlInteractor;
import ru.pelraro.portal.domain.feed.FeedInteractor;
import ru.pelraro.portal.domain.feedback.FeedbackInteractor;
import ru.pelraro.portal.domain.mail.MailInteractor;
import ru.pelraro.portal.domain.main.MainInteractor;
import ru.pelraro.portal.domain.news.NewsInteractor;
import ru.pelraro.portal.interactor.tiles.TilesInteractor;
import ru.pelraro.portal.model.AdFeedItem;
import ru.pelraro.portal.model.City;
import ru.pelraro.portal.entity.FavoritesInfo;
import ru.pelraro.portal.entity.FeedArticle;
import ru.pelraro.portal.model.FeedItem;
import ru.pelraro.portal.entity.FeedMode;
import ru.pelraro.portal.entity.MainMessage;
import ru.pelraro.portal.entity.NewsArticle;
import ru.pelraro.portal.model.NewsItem;
import ru.pelraro.portal.entity.RecommendationsResult;
import ru.pelraro.portal.entity.Tile;
import ru.pelraro.portal.errors.DefaultErrorHandler;
import ru.pelraro.portal.errors.ErrorHandler;
import ru.pelraro.portal.errors.NetworkError;
import ru.pelraro.portal.errors.ServerErrorException;
import ru.pelraro.portal.presentation.BasePresenter;
import ru.pelraro.portal.services.analytics.AnalyticsLogger;
import ru.pelraro.portal.services.analytics.events.FavoritesEventFactory;
import ru.pelraro.portal.services.analytics.events.MainEventFactory;
import ru.pelraro.portal.services.analytics.events.SettingsEventFactory;
import ru.pelraro.portal.services.analytics.events.WidgetType;
import ru.pelraro.portal.services.tiles.TilesNotifier;
import ru.pelraro.portal.ui.main.news.NewsState;
import ru.pelraro.portal.ui.main.tiles.mapper.BookmarkTileMapper;
import ru.pelraro.portal.ui.main.tiles.model.CounterTileItem;
import ru.pelraro.portal.ui.main.tiles.model.SimpleTileItem;
import ru.pelraro.portal.ui.main.tiles.model.TileItem;
import ru.pelraro.portal.ui.main.tiles.model.TileStyle;
import ru.pelraro.portal.ui.navigation.Navigator;
import ru.pelraro.portal.ui.search.suggestions.verticals.VerticalsSelectionNotifier;
import ru.pelraro.portal.ui.search.suggestions.verticals.model.Vertical;
import ru.pelraro.portal.utils.SingleLiveEvent;
import ru.pelraro.portal.utils.resources.DisplayMetricsProvider;
import ru.pelraro.portal.utils.resources.ResourceManager;

public final class MainPresenter extends BasePresenter implements MainView {
    public static final Companion Companion = new Companion(null);

    /**
     * Pairs a news list with whether the screen should scroll to the news block; NewsMapper and
     * NewsWithScrollMapper build it, and NewsLoadSubscriber reads both parts.
     */
    static final class NewsAndShouldScroll {
        private final List<NewsItem> news;
        private final boolean shouldScroll;

        public NewsAndShouldScroll(List<? extends NewsItem> news, boolean shouldScroll) {
            this.news = (List<NewsItem>) news;
            this.shouldScroll = shouldScroll;
        }

        public final List<NewsItem> getNews() {
            return news;
        }

        public final boolean getShouldScroll() {
            return shouldScroll;
        }

        @Override
        public boolean equals(Object other) {
            // The same instance is always equal; otherwise the other object must be the same type,
            // with lists equal under the null-tolerant areEqual and the same flag.
            if (this != other) {
                if (other instanceof NewsAndShouldScroll) {
                    NewsAndShouldScroll that = (NewsAndShouldScroll) other;
                    if (Intrinsics.areEqual(news, that.news) && (shouldScroll == that.shouldScroll ? 1 : 0) != 0) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Multiplies the list hash by 31 and adds 1 for a true flag or 0 for false, with a
            // null list counting as 0, so objects that are equal hash alike; a list hash of 5 with
            // shouldScroll true gives 5*31+1 = 156.
            List<NewsItem> items = news;
            int result = (items != null ? items.hashCode() : 0) * 31;
            int flag = shouldScroll ? 1 : 0;
            return result + (flag != 0 ? 1 : flag);
        }

        @Override
        public String toString() {
            return "NewsAndShouldScroll(news=" + news + ", shouldScroll=" + shouldScroll + ")";
        }
    }

    /**
     * Pairs the suggested City with whether the suggestion should appear after a delay;
     * CityWithDelayCombiner builds it and CityWithDelaySubscriber consumes it.
     */
    public static final class CityAndShouldShowWithDelay {
        private final City city;
        private final boolean shouldShowWithDelay;

        public CityAndShouldShowWithDelay(City city, boolean shouldShowWithDelay) {
            this.city = city;
            this.shouldShowWithDelay = shouldShowWithDelay;
        }

        public final City getCity() {
            return city;
        }

        public final boolean getShouldShowWithDelay() {
            return shouldShowWithDelay;
        }

        @Override
        public boolean equals(Object other) {
            // Equal only for the same instance, or for another instance with an equal city
            // (null-tolerant) and the same delay flag.
            if (this != other) {
                if (other instanceof CityAndShouldShowWithDelay) {
                    CityAndShouldShowWithDelay that = (CityAndShouldShowWithDelay) other;
                    if (Intrinsics.areEqual(city, that.city) && (shouldShowWithDelay == that.shouldShowWithDelay ? 1 : 0) != 0) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the same 31-based formula as NewsAndShouldScroll: the city hash times 31, plus
            // 1 when the delay flag is true.
            City value = this.city;
            int result = (value != null ? value.hashCode() : 0) * 31;
            int flag = this.shouldShowWithDelay ? 1 : 0;
            return result + (flag != 0 ? 1 : flag);
        }

        @Override
        public String toString() {
            return "CityAndShouldShowWithDelay(city=" + city + ", shouldShowWithDelay=" + shouldShowWithDelay + ")";
        }
    }

    /**
     * Keeps one MainUiState built from six separate section sources, so the view needs a single
     * observer to see the whole screen.
     */
    public static final class MainStateLiveData extends androidx.lifecycle.o<MainUiState> {
        public MainStateLiveData(LiveData<List<FeedItem>> recommendationItems, LiveData<MainUiState.FeedPlateState> feedPlateStateLiveData, androidx.lifecycle.q<MainUiState.MenuState> menuState, androidx.lifecycle.q<NewsState> newsState, androidx.lifecycle.q<MainUiState.FavoritesState> favoritesState, androidx.lifecycle.q<CitySuggestState> citySuggestState) {
            super();
            // Seeds a complete initial state (empty recommendations, idle feed plate, closed menu,
            // empty uncollapsed news, hidden favorites and hidden city suggestion), so each
            // listener below has a current state to copy from.
            b(new MainUiState(new MainUiState.Recommendations(CollectionsKt.emptyList()), (MainUiState.FeedPlateState) MainUiState.FeedPlateState.Idle.INSTANCE, (MainUiState.MenuState) MainUiState.MenuState.Closed.INSTANCE, (NewsState) new NewsState.Content(CollectionsKt.emptyList(), false), (MainUiState.FavoritesState) MainUiState.FavoritesState.Hidden.INSTANCE, (CitySuggestState) CitySuggestState.Hidden.INSTANCE));
            a(recommendationItems, (androidx.lifecycle.r) new androidx.lifecycle.r<List<? extends FeedItem>>() {
                @Override
                public final void a(List<? extends FeedItem> list) {
                    MainStateLiveData liveData = MainStateLiveData.this;
                    MainUiState current = liveData.a();
                    MainUiState updated;
                    // Copy mask 62 is 111110 in binary, and only bit 0 is clear, so only the first
                    // field, recommendations, takes the new value while the other five are kept.
                    if (current != null) {
                        updated = MainUiState.copy$default(current, new MainUiState.Recommendations(list), null, null, null, null, null, 62, null);
                    } else {
                        updated = null;
                    }
                    liveData.b(updated);
                }
            });
            a(feedPlateStateLiveData, (androidx.lifecycle.r) new androidx.lifecycle.r<MainUiState.FeedPlateState>() {
                @Override
                public final void a(MainUiState.FeedPlateState plateState) {
                    MainStateLiveData liveData = MainStateLiveData.this;
                    MainUiState current = liveData.a();
                    MainUiState updated;
                    // Mask 61 is 111101, which clears only bit 1, so just the feed plate state is
                    // replaced; the listeners below follow the same pattern with 59, 55, 47 and 31
                    // for the menu, news, favorites and city suggestion slots.
                    if (current != null) {
                        updated = MainUiState.copy$default(current, null, plateState, null, null, null, null, 61, null);
                    } else {
                        updated = null;
                    }
                    liveData.b(updated);
                }
            });
            a((LiveData) menuState, (androidx.lifecycle.r) new androidx.lifecycle.r<MainUiState.MenuState>() {
                @Override
                public final void a(MainUiState.MenuState menu) {
                    MainStateLiveData liveData = MainStateLiveData.this;
                    MainUiState current = liveData.a();
                    MainUiState updated;
                    // Mask 59 clears bit 2 only, so the menu slot is the one replaced.
                    if (current != null) {
                        updated = MainUiState.copy$default(current, null, null, menu, null, null, null, 59, null);
                    } else {
                        updated = null;
                    }
                    liveData.b(updated);
                }
            });
            a((LiveData) newsState, (androidx.lifecycle.r) new androidx.lifecycle.r<NewsState>() {
                @Override
                public final void a(NewsState news) {
                    MainStateLiveData liveData = MainStateLiveData.this;
                    MainUiState current = liveData.a();
                    MainUiState updated;
                    // Mask 55 clears bit 3, so only the news slot changes and an unrelated section
                    // update cannot overwrite it.
                    if (current != null) {
                        updated = MainUiState.copy$default(current, null, null, null, news, null, null, 55, null);
                    } else {
                        updated = null;
                    }
                    liveData.b(updated);
                }
            });
            a((LiveData) favoritesState, (androidx.lifecycle.r) new androidx.lifecycle.r<MainUiState.FavoritesState>() {
                @Override
                public final void a(MainUiState.FavoritesState favorites) {
                    MainStateLiveData liveData = MainStateLiveData.this;
                    MainUiState current = liveData.a();
                    MainUiState updated;
                    // Mask 47 clears bit 4 and replaces only the favorites slot.
                    if (current != null) {
                        updated = MainUiState.copy$default(current, null, null, null, null, favorites, null, 47, null);
                    } else {
                        updated = null;
                    }
                    liveData.b(updated);
                }
            });
            a((LiveData) citySuggestState, (androidx.lifecycle.r) new androidx.lifecycle.r<CitySuggestState>() {
                @Override
                public final void a(CitySuggestState suggest) {
                    MainStateLiveData liveData = MainStateLiveData.this;
                    MainUiState current = liveData.a();
                    MainUiState updated;
                    // Mask 31 clears bit 5 and replaces only the city suggestion slot.
                    if (current != null) {
                        updated = MainUiState.copy$default(current, null, null, null, null, null, suggest, 31, null);
                    } else {
                        updated = null;
                    }
                    liveData.b(updated);
                }
            });
        }
    }

    /**
     * Turns feed load failures into feed plate states; loadMoreFeed hands it to a
     * CompletableSubscriber, and reloadFeed hands it to FeedLoadSubscriber.
     */
    private final class FeedErrorHandler implements ErrorHandler {
        public FeedErrorHandler() {
        }

        @Override
        public void onNetworkError(NetworkError networkError) {
            String message = resourceManager.getString(R.string.error_no_feed_network);
            String hint = resourceManager.getString(R.string.error_check_network);
            feedPlateState.b(new MainUiState.FeedPlateState.Error(message, hint));
        }

        @Override
        public void onServerError(ServerErrorException serverErrorException) {
            // An INVALID_SESSION server error is shown as an empty feed rather than an error, so a
            // retry goes through resetAndReloadFeed; any other server reason gets the generic
            // unknown-error plate.
            if (serverErrorException.getReason() == ServerErrorException.Reason.INVALID_SESSION) {
                showEmptyFeed();
            } else {
                onUnknownError((Throwable) serverErrorException);
            }
        }

        @Override
        public boolean handleCustomError(Throwable error) {
            return false;
        }

        @Override
        public void onUnknownError(Throwable unknownError) {
            // The generic failure plate carries an empty hint, unlike the network case.
            String message = resourceManager.getString(R.string.error_no_feed);
            feedPlateState.b(new MainUiState.FeedPlateState.Error(message, ""));
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Set once the end-of-feed analytics event has been logged for an Empty plate;
     * FeedLoadSubscriber clears it when a reload completes, so the event can be logged again for
     * the new feed.
     */
    private boolean hasError;
    /**
     * Together with isNewsScrolled, decides when the push news action is cleared: whichever of
     * SplashStateSubscriber and NewsLoadSubscriber runs second calls clearPushNewsAction.
     */
    private boolean isSplashStateReceived;
    private boolean isNewsScrolled;
    /**
     * Mirrors the tile edit-mode flag from tilesNotifier; exitEditMode, onScrolled and
     * onBackPressed act only while it is true.
     */
    private boolean isVisible;
    /**
     * Scroll offset at which edit mode is left; setEditModeScrollThreshold sets it, and it stays 0
     * until then.
     */
    private int pageSize;
    /**
     * Set to true by showEmptyFeed and to false by showRecommendations.
     */
    private boolean isFeedEmpty;
    private final VerticalsSelectionNotifier verticalsNotifier;
    private final FeedInteractor feedInteractor;
    private final MainInteractor mainInteractor;
    private final TilesInteractor tilesInteractor;
    private final TilesNotifier tilesNotifier;
    private final ResourceManager resourceManager;
    private final DisplayMetricsProvider displayMetrics;
    private final AnalyticsLogger analyticsLogger;
    private final MainEventFactory mainEventFactory;
    private final SettingsEventFactory settingsEventFactory;
    private final Navigator navigator;
    private final SearchUrlInteractor searchUrlInteractor;
    private final BookmarkTileMapper bookmarkTileMapper;
    private final FavoritesEventFactory favoritesEventFactory;
    private final FeedbackInteractor feedbackInteractor;
    private final NewsInteractor newsInteractor;
    private final MailInteractor mailInteractor;
    private final SplashConfigRepository splashConfigRepository;
    private final androidx.lifecycle.q<Vertical> selectedVertical;
    private final androidx.lifecycle.q<List<TileItem>> tilesState;
    /**
     * One-shot view events: opening search or voice search, scrolling to news or a widget, feed
     * resets and reloads, feed mode, saved city and messages.
     */
    private final SingleLiveEvent<MainEvent> viewEvents;
    /**
     * The six holders from here to citySuggestState feed MainStateLiveData, so the view reads them
     * only through the combined state.
     */
    private final androidx.lifecycle.q<List<FeedItem>> recommendations;
    private final androidx.lifecycle.q<MainUiState.FeedPlateState> feedPlateState;
    private final androidx.lifecycle.q<MainUiState.MenuState> menuState;
    private final androidx.lifecycle.q<NewsState> newsState;
    private final androidx.lifecycle.q<MainUiState.FavoritesState> favoritesState;
    private final androidx.lifecycle.q<CitySuggestState> citySuggestState;
    private final SingleLiveEvent<InformerEvent> informerEvents;
    private final SingleLiveEvent<WidgetsEvent> routeEvents;
    private final SingleLiveEvent<SplashConfigEvent> navigationEvents;
    private final SingleLiveEvent<NewsConfigEvent> scrollEvents;
    /**
     * Stays true until onFirstInformerShown, and decides which of the two first-screen events
     * handleFirstWidget sends.
     */
    private boolean isDefaultInformer;
    /**
     * Vertical used to build search URLs; it starts at SEARCH and then follows each selection
     * delivered to VerticalSelectionSubscriber.
     */
    private Vertical currentVertical;
    /**
     * Page size passed to both feed reload and loadMore, fixed at construction from the screen
     * size.
     */
    private int feedItemsCount;
    private final FeedErrorHandler errorHandler;
    /**
     * Current mail account; the empty account stands for unknown or signed out, and it decides the
     * menu's account entry, the mail tile counter and what openMail receives.
     */
    private MailAccount city;
    /**
     * City currently offered by the suggestion; accepting or declining sends this value to
     * mainInteractor.
     */
    private City suggestedCity;
    /**
     * Article ids already counted as shown, so each id is counted once per feed load;
     * FeedLoadSubscriber clears it.
     */
    private final HashSet<String> shownFeedItemIds;
    /**
     * Promo ad ids already logged, shared by onFeedItemShown and onAdShown, so an ad is logged
     * once per load whichever callback reports it first.
     */
    private final HashSet<Integer> shownAdIds;
    /**
     * Widget route that handleLaunchAction stores and handleFirstInformer carries out once, then
     * resets to the empty action.
     */
    private WidgetAction pendingRoute;
    /**
     * Fixed actions listed after the account entry whenever the menu opens, in the order Settings,
     * Feedback, About.
     */
    private final List<MainMenuItem.Item> menuItems;
    private final androidx.lifecycle.q<MainUiState> mainState;

    public MainPresenter(VerticalsSelectionNotifier verticalsSelectionNotifier, FeedInteractor feedInteractor,
            MainInteractor mainInteractor, TilesInteractor tilesInteractor,
            TilesNotifier tilesNotifier, ResourceManager resourceManager,
            DisplayMetricsProvider displayMetrics, AnalyticsLogger analyticsLogger,
            MainEventFactory mainEventFactory, SettingsEventFactory settingsEventFactory,
            Navigator navigator, SearchUrlInteractor searchUrlInteractor,
            BookmarkTileMapper bookmarkTileMapper,
            FavoritesEventFactory favoritesEventFactory, FeedbackInteractor feedbackInteractor,
            NewsInteractor newsInteractor, MailInteractor mailInteractor,
            SplashConfigRepository splashConfigRepository) {
        super((ErrorHandler) new DefaultErrorHandler());
        this.verticalsNotifier = verticalsSelectionNotifier;
        this.feedInteractor = feedInteractor;
        this.mainInteractor = mainInteractor;
        this.tilesInteractor = tilesInteractor;
        this.tilesNotifier = tilesNotifier;
        this.resourceManager = resourceManager;
        this.displayMetrics = displayMetrics;
        this.analyticsLogger = analyticsLogger;
        this.mainEventFactory = mainEventFactory;
        this.settingsEventFactory = settingsEventFactory;
        this.navigator = navigator;
        this.searchUrlInteractor = searchUrlInteractor;
        this.bookmarkTileMapper = bookmarkTileMapper;
        this.favoritesEventFactory = favoritesEventFactory;
        this.feedbackInteractor = feedbackInteractor;
        this.newsInteractor = newsInteractor;
        this.mailInteractor = mailInteractor;
        this.splashConfigRepository = splashConfigRepository;
        selectedVertical = new androidx.lifecycle.q<>();
        tilesState = new androidx.lifecycle.q<>();
        viewEvents = new SingleLiveEvent<>();
        recommendations = new androidx.lifecycle.q<>();
        feedPlateState = new androidx.lifecycle.q<>();
        menuState = new androidx.lifecycle.q<>();
        newsState = new androidx.lifecycle.q<>();
        favoritesState = new androidx.lifecycle.q<>();
        citySuggestState = new androidx.lifecycle.q<>();
        informerEvents = new SingleLiveEvent<>();
        routeEvents = new SingleLiveEvent<>();
        navigationEvents = new SingleLiveEvent<>();
        scrollEvents = new SingleLiveEvent<>();
        isDefaultInformer = true;
        currentVertical = Vertical.SEARCH;
        // Reads displayMetrics, so it has to stay after that field is assigned above.
        feedItemsCount = calculateFeedItemsCount();
        errorHandler = new FeedErrorHandler();
        city = MailAccount.Companion.getEmpty();
        suggestedCity = City.Companion.getEmpty();
        shownFeedItemIds = new HashSet<>();
        shownAdIds = new HashSet<>();
        pendingRoute = WidgetAction.Companion.getEmpty();
        menuItems = (List) CollectionsKt.listOf(new MainMenuItem.Item.Action[]{
                (MainMenuItem.Item.Action) new MainMenuItem.Item.Action.Settings(0, 0, 3, null),
                (MainMenuItem.Item.Action) new MainMenuItem.Item.Action.Feedback(0, 0, 3, null),
                (MainMenuItem.Item.Action) new MainMenuItem.Item.Action.About(0, 0, 3, null)});
        // Built last because it takes the section holders created above; building it earlier would
        // pass null sources.
        mainState = (androidx.lifecycle.q) new MainStateLiveData((LiveData) recommendations, (LiveData) feedPlateState,
                menuState, newsState, favoritesState, citySuggestState);
    }

    @Override
    public LiveData<MainUiState> getState() {
        return (LiveData) mainState;
    }

    @Override
    public LiveData<MainEvent> getEvents() {
        return (LiveData) viewEvents;
    }

    @Override
    public LiveData<InformerEvent> getInformerEvents() {
        return (LiveData) informerEvents;
    }

    @Override
    public LiveData<WidgetsEvent> getWidgetsEvents() {
        return (LiveData) routeEvents;
    }

    @Override
    public LiveData<SplashConfigEvent> getSplashConfigEvents() {
        return (LiveData) navigationEvents;
    }

    @Override
    public LiveData<NewsConfigEvent> getNewsConfigEvents() {
        return (LiveData) scrollEvents;
    }

    @Override
    public LiveData<Vertical> getSelectedVertical() {
        return (LiveData) selectedVertical;
    }

    @Override
    public LiveData<List<TileItem>> getTiles() {
        return (LiveData) tilesState;
    }

    @Override
    protected void onFirstViewAttach() {
        // After the base hook, the first attach resets the feed through FeedRefreshSubscriber,
        // which adds no handling of its own, so loading starts from a fresh feed.
        super.onFirstViewAttach();
        resetFeedSilently();
    }

    @Override
    public void onAttach(WidgetType firstWidgetType) {
        // handleFirstWidget runs before anything else while isDefaultInformer still reflects
        // whether an informer has been shown, and handleLaunchAction runs before requestNews,
        // which reads the push news action from mainInteractor.
        handleFirstWidget(firstWidgetType);
        subscribeSplashState();
        handleLaunchAction();
        subscribeMessages();
        verticalsNotifier.observeSelection().a((b.a.s) new VerticalSelectionSubscriber());
        tilesNotifier.observeTileClicks().a((b.a.s) new TileIdSubscriber());
        tilesNotifier.observeEditMode().a((b.a.s) new BooleanFlagSubscriber());
        // Recommendation results arrive in CityMenuSubscriber, which shows either the items or the
        // empty plate.
        feedInteractor.observeRecommendations().a(b.a.a.b.a_2.a()).a((b.a.s) new CityMenuSubscriber());
        subscribeFeedEnabled();
        // Feed mode is only fetched when the navigator reports that choosing a mode is available.
        if (navigator.isFeedModeChoiceAvailable()) {
            subscribeFeedMode();
        }
        requestNews();
        subscribeTilesAndAccount();
        subscribeFavoritesState();
        subscribeCitySuggest();
    }

    @Override
    public void onFirstInformerShown(WidgetType firstInformerType) {
        // Clearing the flag first means any later handleFirstWidget call sends the widgets event
        // instead of the informer event; then any stored launch route is carried out.
        isDefaultInformer = false;
        handleFirstInformer(firstInformerType);
    }

    @Override
    public void setEditModeScrollThreshold(int threshold) {
        pageSize = threshold;
    }

    // Scrolling past the threshold leaves tile edit mode.
    @Override
    public void onScrolled(int offset) {
        // Nothing happens outside edit mode; until a threshold is set it stays 0, so any
        // non-negative offset leaves edit mode.
        if (isVisible && offset >= pageSize) {
            exitEditMode();
        }
    }

    // Loads the next page when the last visible item is within 7 of the end.
    @Override
    public void onFeedScrolled(int lastVisiblePosition, int itemCount) {
        // Skips while the plate is Loading, Error or Empty, which stops a second page request from
        // starting while one is still running.
        if (!isFeedIdle()) {
            return;
        }
        // With itemCount 20, last positions 13 and above trigger a load and 12 does not.
        if (lastVisiblePosition >= itemCount - 7) {
            loadFeedIfEnabled();
        }
    }

    @Override
    public void onSearchQuery(String query) {
        // Builds the URL for the current vertical and query, and SearchQuerySubscriber then opens
        // it.
        searchUrlInteractor.getSearchUrl(currentVertical, query, true).a((w) new SearchQuerySubscriber());
    }

    @Override
    public void openSearch(String pastedText, boolean fromLaunch) {
        viewEvents.b(new MainEvent.OpenSearch(new SearchInput(pastedText, fromLaunch)));
    }

    @Override
    public void onFeedItemClicked(FeedArticle feedItem) {
        // The click is marked without waiting for the result and the URL opens at once; mask 6
        // leaves both boolean flags of openUrl at their defaults.
        analyticsLogger.log(mainEventFactory.feedItemClicked());
        feedInteractor.markClicked(feedItem).a((b.a.d_2) new FeedItemSubscriber());
        Navigator.openUrl$default(navigator, feedItem.getUrl(), false, false, 6, null);
    }

    @Override
    public void onNewsClicked(NewsItem element) {
        analyticsLogger.log(mainEventFactory.newsClicked());
        Navigator.openUrl$default(navigator, element.getUrl(), false, false, 6, null);
    }

    @Override
    public void onMenuItemClicked(MainMenuItem.Item menuItem) {
        // The menu is closed before any action; each Action subtype goes to its own handler, the
        // Account item opens mail with the current account, and an unknown subtype throws.
        closeMenu();
        if (menuItem instanceof MainMenuItem.Item.Action) {
            if (menuItem instanceof MainMenuItem.Item.Action.Feedback) {
                openFeedback();
            } else if (menuItem instanceof MainMenuItem.Item.Action.About) {
                openAbout();
            } else {
                if (!(menuItem instanceof MainMenuItem.Item.Action.Settings)) {
                    throw new NoWhenBranchMatchedException();
                }
                openSettings();
            }
        } else {
            if (!(menuItem instanceof MainMenuItem.Item.Account)) {
                throw new NoWhenBranchMatchedException();
            }
            navigator.openMail(city);
        }
    }

    @Override
    public void onVerticalSelected(Vertical vertical) {
        // Logs first, then passes the choice to the notifier; currentVertical changes only when
        // VerticalSelectionSubscriber receives it back.
        analyticsLogger.log(mainEventFactory.verticalSelected(vertical));
        selectVertical(vertical);
    }

    @Override
    public void reloadNews() {
        requestNews();
    }

    @Override
    public void onFavoritesClicked() {
        // Fetches favorites info, marks it as sent and passes the info on so
        // TileSelectionSubscriber can log it; the favorites screen opens right away without
        // waiting for any of that.
        mainInteractor.getFavoritesInfo().a((b.a.d.f) new b.a.d.f() {
            public final u markSent(FavoritesInfo info) {
                return mainInteractor.markFavoritesInfoSent().a((y) u.a(info));
            }

            // Only casts the value and delegates to markSent.
            @Override
            public Object b(Object value) {
                return markSent((FavoritesInfo) value);
            }
        }).b(b.a.h.a_2.b()).a(b.a.a.b.a_2.a()).a((w) new TileSelectionSubscriber());
        openFavorites();
    }

    @Override
    public void onCitySuggestAccepted() {
        // Returns early unless the suggestion is on screen, so a second tap after it is hidden
        // sends nothing; the suggestion hides at once, and ClearInformerSubscriber emits CitySaved
        // after the accept call.
        if (!isCitySuggestShown()) {
            return;
        }
        hideCitySuggest();
        mainInteractor.acceptCity(suggestedCity).b(b.a.h.a_2.b()).a(b.a.a.b.a_2.a()).a((b.a.d_2) new ClearInformerSubscriber());
    }

    @Override
    public void onCitySuggestDeclined() {
        // Same guard as accepting; the decline result needs no handling beyond the plain
        // CompletableSubscriber.
        if (!isCitySuggestShown()) {
            return;
        }
        hideCitySuggest();
        mainInteractor.declineCity(suggestedCity).b(b.a.h.a_2.b()).a(b.a.a.b.a_2.a()).a((b.a.d_2) new CompletableSubscriber());
    }

    @Override
    public void onFeedItemShown(int position) {
        List<FeedItem> list = recommendations.a();
        // Positions at or past the end of the list are ignored; with no list yet the item stays
        // null and nothing is logged.
        if (list != null && position >= list.size()) {
            return;
        }
        FeedItem item;
        if (list != null) {
            item = list.get(position);
        } else {
            item = null;
        }
        if (item != null) {
            if (item instanceof FeedArticle) {
                HashSet<String> ids = shownFeedItemIds;
                FeedArticle article = (FeedArticle) item;
                // Counts each article id once, and the set size after adding goes to
                // shouldLogFeedItemsShown, so the fifth distinct article asks about 5.
                if (ids.add(article.getId())) {
                    int size = shownFeedItemIds.size();
                    if (mainEventFactory.shouldLogFeedItemsShown(size)) {
                        analyticsLogger.log(MainEventFactory.feedItemsShown$default(mainEventFactory, size, false, 2, null));
                    }
                }
                // Runs on every report of the article, including repeats already counted above.
                feedInteractor.markShown(article).a((b.a.d_2) new CompletableSubscriber());
            } else if (item instanceof AdFeedItem.Promo) {
                HashSet<Integer> ids = shownAdIds;
                AdFeedItem.Promo ad = (AdFeedItem.Promo) item;
                // A promo is logged only the first time its id appears in either callback.
                if (ids.add(ad.getId())) {
                    logAdShown(ad);
                }
            } else if (item instanceof AdFeedItem.Stub) {
                // Stubs have no id set, so each report logs again.
                analyticsLogger.log(mainEventFactory.adStubShown());
            }
        }
    }

    @Override
    public void onAdShown(int position) {
        List<FeedItem> list = recommendations.a();
        // Only Promo items at a valid position are handled, using the same id set as
        // onFeedItemShown.
        if (list != null && !list.isEmpty() && position < list.size()) {
            FeedItem item = list.get(position);
            if (item instanceof AdFeedItem.Promo) {
                HashSet<Integer> ids = shownAdIds;
                AdFeedItem.Promo ad = (AdFeedItem.Promo) item;
                if (ids.add(ad.getId())) {
                    logAdShown(ad);
                }
            }
        }
    }

    @Override
    public void onStop() {
        // A Loading plate is moved back to Idle so it cannot keep isFeedIdle false and block
        // onFeedScrolled when the screen returns.
        analyticsLogger.log(mainEventFactory.screenClosed());
        clearSubscriptions();
        if (feedPlateState.a() instanceof MainUiState.FeedPlateState.Loading) {
            feedPlateState.b(MainUiState.FeedPlateState.Idle.INSTANCE);
        }
    }

    @Override
    public void onFeedRetryClicked() {
        MainUiState state = mainState.a();
        MainUiState.FeedPlateState plateState;
        if (state != null) {
            plateState = state.getFeedPlateState();
        } else {
            plateState = null;
        }
        // Error retries the same load through loadFeedIfEnabled, Empty resets the feed and reloads
        // it with the list cleared, and Idle or Loading does nothing.
        if (plateState instanceof MainUiState.FeedPlateState.Error) {
            loadFeedIfEnabled();
        } else if (plateState instanceof MainUiState.FeedPlateState.Empty) {
            resetAndReloadFeed();
        }
    }

    @Override
    public void onVoiceSearchClicked() {
        analyticsLogger.log(mainEventFactory.voiceSearchClicked());
        openVoiceSearch(false);
    }

    @Override
    public void onSearchClicked() {
        analyticsLogger.log(mainEventFactory.searchClicked());
        // Opens search with empty text; mask 2 leaves fromLaunch at its default.
        MainView.DefaultImpls.openSearch$default(this, "", false, 2, null);
    }

    @Override
    public void onSearchBarExpanded() {
        analyticsLogger.log(mainEventFactory.searchBarExpanded());
    }

    @Override
    public void onSearchBarCollapsed() {
        analyticsLogger.log(mainEventFactory.searchBarCollapsed());
    }

    @Override
    public void onPromoShown() {
        analyticsLogger.log(mainEventFactory.promoShown());
        // Logs the event and records that the promo was shown, handling the result with the plain
        // CompletableSubscriber.
        mainInteractor.markPromoShown().b(b.a.h.a_2.b()).a(b.a.a.b.a_2.a()).a((b.a.d_2) new CompletableSubscriber());
    }

    @Override
    public void onMainPageClicked() {
        analyticsLogger.log(mainEventFactory.mainPageClicked());
        // Opens the main page URL from resources with the default openUrl flags.
        Navigator.openUrl$default(navigator, resourceManager.getString(R.string.mail_ru_main_page_url), false, false, 6, null);
    }

    @Override
    public void onOutsideClick() {
        exitEditMode();
    }

    @Override
    public void onPageHidden() {
        exitEditMode();
    }

    @Override
    public boolean onBackPressed() {
        boolean handled;
        // Consumes the back press only when it actually leaves edit mode, and otherwise reports it
        // as unhandled.
        if (isVisible) {
            exitEditMode();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void onFeedEndReached() {
        // Logs the final shown-article count once for an Empty plate; hasError keeps later calls
        // silent until a reload finishes.
        if (feedPlateState.a() instanceof MainUiState.FeedPlateState.Empty && !hasError) {
            analyticsLogger.log(mainEventFactory.feedItemsShown(shownFeedItemIds.size(), true));
            hasError = true;
        }
    }

    @Override
    public void exitEditMode() {
        // Does nothing outside edit mode, so calls from outside clicks, hidden pages and back
        // presses log only when edit mode was on.
        if (isVisible) {
            analyticsLogger.log(mainEventFactory.editModeExited());
            tilesNotifier.setEditMode(false);
        }
    }

    @Override
    public void onMenuClicked() {
        // menuOpened is logged only when the menu is not already open. With no known account the
        // menu opens with a Loading entry while the account is fetched; an error falls back to the
        // empty account, which shows as Unauthorized. A known account is shown at once.
        if (!(menuState.a() instanceof MainUiState.MenuState.Opened)) {
            analyticsLogger.log(settingsEventFactory.menuOpened());
        }
        if (Intrinsics.areEqual(city, MailAccount.Companion.getEmpty())) {
            showMenu((MainMenuItem.Item.Account) MainMenuItem.Item.Account.Loading.INSTANCE);
            mailInteractor.observeAccount().b(MailAccount.Companion.getEmpty()).f((b.a.d.f) ErrorCityFallback.INSTANCE).b(b.a.h.a_2.b()).a(b.a.a.b.a_2.a())
                    .a((w) new CityUpdateSubscriber());
        } else {
            showMenu(toAccountMenuItem(city));
        }
    }

    @Override
    public void onMenuClosed() {
        analyticsLogger.log(settingsEventFactory.menuClosed());
        closeMenu();
    }

    @Override
    public void onMenuDismissed() {
        analyticsLogger.log(settingsEventFactory.menuDismissed());
        closeMenu();
    }

    @Override
    public void onAllNewsClicked() {
        analyticsLogger.log(mainEventFactory.allNewsClicked());
        // Opens the all-news URL from resources with the default openUrl flags.
        Navigator.openUrl$default(navigator, resourceManager.getString(R.string.all_news_url), false, false, 6, null);
    }

    private final void subscribeTilesAndAccount() {
        // Tiles and the mail account are observed side by side, and each account change remaps the
        // shown tiles through CitySubscriber.
        tilesInteractor.observeTiles().b(b.a.h.a_2.b()).a(b.a.a.b.a_2.a()).a((b.a.s) new TilesSubscriber());
        mailInteractor.observeAccount().b(b.a.h.a_2.b()).a(b.a.a.b.a_2.a()).a((b.a.s) new CitySubscriber());
    }

    private final b.a.q<NewsAndShouldScroll> loadNews() {
        PushNewsAction pushNewsAction = mainInteractor.getPushNewsAction();
        b.a.q news;
        // An empty push action loads the regular news with no scroll; otherwise news is requested
        // for the pushed item and rubric, and the scroll flag comes from the action.
        if (Intrinsics.areEqual(pushNewsAction, PushNewsAction.Companion.getEmpty())) {
            news = newsInteractor.observeNews().c((b.a.d.f) NewsMapper.INSTANCE);
        } else {
            news = newsInteractor.observeNews(pushNewsAction.getNewsId(), pushNewsAction.getRubricId()).c((b.a.d.f) new NewsWithScrollMapper(pushNewsAction));
        }
        return news;
    }

    private final void requestNews() {
        // News loading waits for the isNtpDisabled answer; SplashConfigSubscriber then sets
        // Loading, sends the news config event and starts the load through NewsLoadAction.
        NewsLoadAction loadAction = new NewsLoadAction();
        splashConfigRepository.isNtpDisabled().a((w) new SplashConfigSubscriber(loadAction));
    }

    private final int calculateFeedItemsCount() {
        // Uses the shorter screen side, so a 1080 by 2340 screen gives 1080 in either orientation.
        return Math.min(displayMetrics.getScreenWidth(), displayMetrics.getScreenHeight());
    }

    private final void subscribeCitySuggest() {
        // Combines the observed city with whether the suggestion was already shown with a delay;
        // CityWithDelayCombiner inverts that second value into the delay flag.
        b.a.q.a((b.a.r) mainInteractor.observeCity(), (b.a.r) splashConfigRepository.wasCitySuggestShownWithDelay().c(), (b.a.d.b_2) CityWithDelayCombiner.INSTANCE).b(b.a.h.a_2.b()).a(b.a.a.b.a_2.a())
                .a((b.a.s) new CityWithDelaySubscriber());
    }

    private final void handleLaunchAction() {
        LaunchAction launchAction = mainInteractor.getLaunchAction();
        // Push news goes to mainInteractor, a widget action waits for the first informer, settings
        // opens the settings menu, NoAction does nothing, and any other action throws.
        if (launchAction instanceof PushNewsAction) {
            mainInteractor.handlePushNews((PushNewsAction) launchAction);
        } else if (launchAction instanceof WidgetAction) {
            pendingRoute = (WidgetAction) launchAction;
        } else if (Intrinsics.areEqual(launchAction, OpenSettingsAction.INSTANCE)) {
            openSettingsMenu();
        } else if (!Intrinsics.areEqual(launchAction, NoAction.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
        }
    }

    private final void subscribeFavoritesState() {
        // Combines having favorites with whether to draw attention to them into one
        // FavoritesState, which FavoritesStateSubscriber publishes.
        u.a((y) mainInteractor.hasFavorites(), (y) mainInteractor.shouldShowFavoritesAttraction(), (b.a.d.b_2) FavoritesCombiner.INSTANCE).b(b.a.h.a_2.b()).a(b.a.a.b.a_2.a()).a((w) new FavoritesStateSubscriber());
    }

    private final void resetFeed() {
        // Tells the view to reset its feed list; FeedToggleSubscriber sends it when the feed is
        // switched off.
        viewEvents.b(MainEvent.ResetFeed.INSTANCE);
    }

    private final void loadFeedIfEnabled() {
        // Checks on each call whether the feed is enabled; FeedVisibilitySubscriber then picks
        // either a first load or the next page.
        mainInteractor.isFeedEnabled().a((w) new FeedVisibilitySubscriber());
    }

    private final void showEmptyFeed() {
        // Sets the flag and publishes an Empty plate with an empty hint; onFeedRetryClicked treats
        // Empty as a reason to reset and reload.
        isFeedEmpty = true;
        String message = resourceManager.getString(R.string.error_no_feed_empty);
        feedPlateState.b(new MainUiState.FeedPlateState.Empty(message, ""));
    }

    private final boolean hasNoRecommendations() {
        // True when there is no state, no item list or an empty list; it reads the combined state
        // rather than the recommendations holder.
        MainUiState state = (MainUiState) getState().a();
        if (state != null) {
            MainUiState.Recommendations items = state.getRecommendations();
            if (items != null) {
                List<FeedItem> list = items.getItems();
                if (list != null && !list.isEmpty()) {
                    return false;
                }
            }
        }
        return true;
    }

    private final void loadMoreFeed() {
        // Loading is set before the request so onFeedScrolled stops asking for pages; failures go
        // through FeedErrorHandler, which replaces Loading with an Error or Empty plate.
        feedPlateState.b(MainUiState.FeedPlateState.Loading.INSTANCE);
        feedInteractor.loadMore(feedItemsCount).a((b.a.d_2) new CompletableSubscriber((ErrorHandler) errorHandler));
    }

    private final boolean isFeedIdle() {
        // Only the Idle plate counts as idle, and a missing state counts as not idle.
        MainUiState state = mainState.a();
        return Intrinsics.areEqual(state != null ? state.getFeedPlateState() : null, MainUiState.FeedPlateState.Idle.INSTANCE);
    }

    private final void resetAndReloadFeed() {
        // After the reset, FeedRefreshAction reloads with clearItems true.
        feedInteractor.reset().a((b.a.d_2) new FeedRefreshAction());
    }

    private final void resetFeedSilently() {
        // Runs the reset in the background, and FeedRefreshSubscriber adds no handling of its own.
        feedInteractor.reset().b(b.a.h.a_2.b()).a(b.a.a.b.a_2.a()).a((b.a.d_2) new FeedRefreshSubscriber());
    }

    private final void subscribeSplashState() {
        // SplashStateSubscriber handles the answer.
        splashConfigRepository.isSearchPromoDisabled().a((w) new SplashStateSubscriber());
    }

    private final void hideCitySuggest() {
        // The accept and decline handlers check for Shown, so after this call they return early.
        citySuggestState.b(CitySuggestState.Hidden.INSTANCE);
    }

    private final boolean isCitySuggestShown() {
        return citySuggestState.a() instanceof CitySuggestState.Shown;
    }

    private final void openFavorites() {
        navigator.openFavorites();
    }

    private final void openSettingsMenu() {
        // Logs only when the menu actually moves into the settings state, then sets that state
        // either way.
        if (!(menuState.a() instanceof MainUiState.MenuState.Settings)) {
            analyticsLogger.log(settingsEventFactory.settingsMenuOpened());
        }
        menuState.b(MainUiState.MenuState.Settings.INSTANCE);
    }

    private final void openFeedback() {
        analyticsLogger.log(settingsEventFactory.feedbackClicked());
        // Logs the click, fetches the feedback URL and has FeedbackSubscriber open it.
        feedbackInteractor.getFeedbackUrl().b(b.a.h.a_2.b()).a(b.a.a.b.a_2.a()).a((w) new FeedbackSubscriber());
    }

    private final void openAbout() {
        analyticsLogger.log(settingsEventFactory.aboutClicked());
        navigator.openAbout();
    }

    private final List<TileItem> mapTiles(List<Tile> list) {
        Iterable<Tile> iterable = (Iterable) list;
        // Maps each tile together with its position, so the third tile passes index 2 to
        // bookmarkTileMapper; the negative-index check throws once the counter wraps past
        // Integer.MAX_VALUE, and the result keeps the tile order.
        Collection<TileItem> collection = (Collection) new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int index = 0;
        for (Object element : iterable) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Tile tile = (Tile) element;
            collection.add(toTileItem(tile, bookmarkTileMapper.map(tile, index)));
            index = nextIndex;
        }
        return (List) collection;
    }

    private final MainMenuItem.Item.Account toAccountMenuItem(MailAccount mailInfo) {
        MainMenuItem.Item.Account account;
        // The empty account gives Unauthorized. Otherwise the title is the first and last name
        // joined by a space, with the email as subtitle; with both names empty the title is a
        // single space, which counts as blank, so the email becomes the title and the subtitle is
        // empty.
        if (Intrinsics.areEqual(mailInfo, MailAccount.Companion.getEmpty())) {
            account = (MainMenuItem.Item.Account) MainMenuItem.Item.Account.Unauthorized.INSTANCE;
        } else {
            String title = mailInfo.getFirstName() + " " + mailInfo.getLastName();
            String subtitle;
            if (StringsKt.isBlank((CharSequence) title)) {
                title = mailInfo.getEmail();
                subtitle = "";
            } else {
                subtitle = mailInfo.getEmail();
            }
            account = (MainMenuItem.Item.Account) new MainMenuItem.Item.Account.Authorized(title, subtitle, mailInfo.getAvatarUrl());
        }
        return account;
    }

    private final TileItem toTileItem(Tile tile, TileStyle style) {
        // A counter is shown only for the mail tile, with a known account and unread mail; 3
        // unread gives a CounterTileItem with 3, while 0 gives a SimpleTileItem.
        return (TileItem) (isMailUrl(tile.getUrl()) && !Intrinsics.areEqual(city, MailAccount.Companion.getEmpty())
                && city.getUnreadCount() > 0 ? new CounterTileItem(tile.getId(), style, city.getUnreadCount())
                : new SimpleTileItem(tile.getId(), style));
    }

    private final void handleWidgetAction(WidgetAction action) {
        WidgetActionType type = action.getType();
        // The three search types first select the action's vertical. EMPTY_SEARCH opens search,
        // VOICE_SEARCH opens voice search and SEARCH_QUERY opens the query as a URL, all marked as
        // coming from a launch; NTP scrolls to the widget, and any other type does nothing.
        switch (type) {
            case EMPTY_SEARCH:
                selectedVertical.b(action.getVertical());
                openSearch("", true);
                break;
            case VOICE_SEARCH:
                selectedVertical.b(action.getVertical());
                openVoiceSearch(true);
                break;
            case SEARCH_QUERY:
                selectedVertical.b(action.getVertical());
                Navigator.openUrl$default(navigator, action.getQuery(), false, false, 6, null);
                break;
            case NTP:
                scrollToWidget(action.getWidgetType());
                break;
            default:
                break;
        }
    }

    private final void logAdShown(AdFeedItem.Promo adItem) {
        // Always logs the ad; it also logs the disclaimer event when a banner exists and its
        // disclaimer is not blank.
        analyticsLogger.log(mainEventFactory.adShown(adItem.getId()));
        NativePromoBanner banner = adItem.getAd().getBanner();
        CharSequence disclaimer = (CharSequence) (banner != null ? banner.getDisclaimer() : null);
        if (disclaimer != null && !StringsKt.isBlank(disclaimer)) {
            analyticsLogger.log(mainEventFactory.adDisclaimerShown());
        }
    }

    private final void showMenu(MainMenuItem.Item.Account account) {
        // The opened menu lists the account entry first, followed by menuItems.
        menuState.b(new MainUiState.MenuState.Opened(CollectionsKt.plus((Collection) CollectionsKt.listOf(account), (Iterable) menuItems)));
    }

    private final void openVoiceSearch(boolean fromLaunch) {
        // fromLaunch is true only for routes from handleWidgetAction; the voice-search button
        // passes false.
        viewEvents.b(new MainEvent.OpenVoiceSearch(fromLaunch));
    }

    private final void openSettings() {
        analyticsLogger.log(settingsEventFactory.settingsClicked());
        navigator.openSettings();
    }

    private final void closeMenu() {
        // Used by every menu path, including item clicks, so each action starts from a closed
        // menu.
        menuState.b(MainUiState.MenuState.Closed.INSTANCE);
    }

    private final void subscribeMessages() {
        // LocationSubscriber turns each message into a view event.
        mainInteractor.observeMessages().b(b.a.h.a_2.b()).a(b.a.a.b.a_2.a()).a((b.a.s) new LocationSubscriber());
    }

    private final void subscribeFeedEnabled() {
        // FeedToggleSubscriber starts or clears the feed according to the answer.
        mainInteractor.isFeedEnabled().a((w) new FeedToggleSubscriber());
    }

    private final void subscribeFeedMode() {
        // FeedLayoutSubscriber logs the mode and sends it to the view.
        mainInteractor.getFeedMode().a((w) new FeedLayoutSubscriber());
    }

    private final void showRecommendations(List<? extends FeedItem> list) {
        // The plate returns to Idle before the list is published, so paging through onFeedScrolled
        // can continue.
        isFeedEmpty = false;
        feedPlateState.b(MainUiState.FeedPlateState.Idle.INSTANCE);
        recommendations.b(list);
    }

    private final void selectVertical(Vertical vertical) {
        // Selection goes through the notifier, and VerticalSelectionSubscriber then updates
        // currentVertical and selectedVertical.
        verticalsNotifier.select(vertical);
    }

    private final void reloadFeed(boolean clearItems) {
        // clearItems decides whether FeedLoadSubscriber empties the list after the reload; the
        // shown-id sets are cleared in both cases.
        feedPlateState.b(MainUiState.FeedPlateState.Loading.INSTANCE);
        feedInteractor.reload(feedItemsCount).a((b.a.d_2) new FeedLoadSubscriber(clearItems, (ErrorHandler) errorHandler));
    }

    private final boolean isMailUrl(String url) {
        // Needs an exact string match with the mail web URL resource, so any difference, such as a
        // trailing slash, makes it a regular tile.
        return Intrinsics.areEqual((Object) url, (Object) resourceManager.getString(R.string.mail_ru_mobile_web_url));
    }

    private final void handleFirstWidget(WidgetType widgetType) {
        // While no informer has been shown, only InformerEvent is sent; after one has been shown,
        // the widgets event and the mainScreenShown analytics are sent instead.
        if (isDefaultInformer) {
            informerEvents.b(InformerEvent.INSTANCE);
        } else {
            routeEvents.b(WidgetsEvent.INSTANCE);
            analyticsLogger.log(mainEventFactory.mainScreenShown(false, widgetType));
        }
    }

    private final void handleFirstInformer(WidgetType informerType) {
        // Prefers the pending route's widget type over the informer's: with a route of type NONE
        // and widget type NONE, the screen is logged as not from a launch with the informer's
        // type. The route is reset before it is handled, so it runs only once.
        boolean fromLaunchAction = pendingRoute.getType() != WidgetActionType.NONE;
        WidgetType routeWidgetType = pendingRoute.getWidgetType();
        WidgetType firstWidgetType = routeWidgetType != WidgetType.NONE ? routeWidgetType : informerType;
        analyticsLogger.log(mainEventFactory.mainScreenShown(fromLaunchAction, firstWidgetType));
        WidgetAction action = pendingRoute;
        pendingRoute = WidgetAction.Companion.getEmpty();
        handleWidgetAction(action);
    }

    private final void scrollToWidget(WidgetType widgetType) {
        // WidgetActionType.NTP routes reach the view through this event.
        viewEvents.b(new MainEvent.ScrollToWidget(widgetType));
    }

    public final class NewsLoadSubscriber extends ObservableSubscriber {
        public NewsLoadSubscriber() {
        }

        public void handle(NewsAndShouldScroll t) {
            // News is collapsed unless the screen is about to scroll to it.
            boolean shouldCollapse = !t.getShouldScroll();
            newsState.b(new NewsState.Content(t.getNews(), shouldCollapse));
            if (t.getShouldScroll()) {
                isNewsScrolled = true;
                // Clears the push action only if the splash state has already arrived; otherwise
                // SplashStateSubscriber clears it when it sees isNewsScrolled.
                if (isSplashStateReceived) {
                    mainInteractor.clearPushNewsAction();
                }
                viewEvents.b(MainEvent.ScrollToNews.INSTANCE);
            }
        }

        @Override
        protected void onFailure() {
            // Any failure replaces the Loading news state with a no-network message and a
            // check-network hint.
            newsState.b(new NewsState.Error(resourceManager.getString(R.string.ntp_news_no_network_error_message),
                    resourceManager.getString(R.string.error_check_network)));
        }

        @Override
        public void d_(Object value) {
            handle((NewsAndShouldScroll) value);
        }
    }

    /**
     * Wraps news loading as a Function0 so it can be handed to SplashConfigSubscriber; invoke and
     * load do the same thing.
     */
    final class NewsLoadAction extends Lambda implements Function0 {
        NewsLoadAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            load();
            return Unit.INSTANCE;
        }

        public final void load() {
            loadNews().b(b.a.h.a_2.b()).a(b.a.a.b.a_2.a()).a((b.a.s) new NewsLoadSubscriber());
        }
    }

    public final class CityWithDelaySubscriber extends ObservableSubscriber {
        public CityWithDelaySubscriber() {
        }

        public void handle(CityAndShouldShowWithDelay t) {
            // Stores the city even when it is empty, so accept and decline always refer to the
            // latest value; an empty city hides the suggestion.
            suggestedCity = t.getCity();
            if (Intrinsics.areEqual(t.getCity(), City.Companion.getEmpty())) {
                hideCitySuggest();
            } else {
                citySuggestState.b(new CitySuggestState.Shown(t.getCity().getName(), t.getShouldShowWithDelay()));
            }
        }

        @Override
        public void d_(Object value) {
            handle((CityAndShouldShowWithDelay) value);
        }
    }

    public final class SplashConfigSubscriber extends SingleSubscriber {
        final NewsLoadAction loadAction;

        SplashConfigSubscriber(NewsLoadAction loadAction) {
            this.loadAction = loadAction;
        }

        public void handle(boolean disabled) {
            // Whether the screen will scroll to news is read from the current push action at the
            // moment the answer arrives.
            boolean shouldScrollToNews = mainInteractor.getPushNewsAction().getShouldScroll();
            newsState.b(NewsState.Loading.INSTANCE);
            // The flag is true only when the feature is not disabled and no scroll to news is
            // pending: disabled false with no scroll gives true, and any scroll gives false.
            scrollEvents.b(new NewsConfigEvent(!disabled && !shouldScrollToNews));
            loadAction.load();
        }

        @Override
        public void c_(Object value) {
            handle(((Boolean) value).booleanValue());
        }
    }

    public final class SplashStateSubscriber extends SingleSubscriber {
        public SplashStateSubscriber() {
        }

        public void handle(boolean disabled) {
            // Uses the same rule as the news config flag, but sends it as a SplashConfigEvent.
            boolean shouldScrollToNews = mainInteractor.getPushNewsAction().getShouldScroll();
            navigationEvents.b(new SplashConfigEvent(!disabled && !shouldScrollToNews));
            isSplashStateReceived = true;
            // Clears the push action only if the news already scrolled; otherwise
            // NewsLoadSubscriber clears it, because isSplashStateReceived is now set.
            if (isNewsScrolled) {
                mainInteractor.clearPushNewsAction();
            }
        }

        @Override
        public void c_(Object value) {
            handle(((Boolean) value).booleanValue());
        }
    }

    public final class CitySubscriber extends ObservableSubscriber {
        public CitySubscriber() {
        }

        public void handle(MailAccount t) {
            // Stores the new account and remaps the tiles; a failure falls back to the empty
            // account, which drops any mail counter.
            city = t;
            updateTiles();
        }

        @Override
        protected void onFailure() {
            city = MailAccount.Companion.getEmpty();
            updateTiles();
        }

        // Re-maps the shown tiles so that the mail tile reflects the current account.
        public final void updateTiles() {
            List list = (List) tilesState.a();
            // Skips the work while no tiles are shown, because TilesSubscriber maps them with the
            // current account when they arrive.
            if (list != null) {
                if (!((Collection) list).isEmpty()) {
                    tilesInteractor.observeTiles().b(CollectionsKt.emptyList()).b(b.a.h.a_2.b()).a(b.a.a.b.a_2.a()).a((w) new CityTilesSubscriber());
                }
            }
        }

        @Override
        public void d_(Object value) {
            handle((MailAccount) value);
        }
    }

    public final class CityTilesSubscriber extends SingleSubscriber {
        public CityTilesSubscriber() {
        }

        public void handle(List<Tile> tiles) {
            // Remaps with the account just stored, so the mail tile's counter tracks unread mail.
            tilesState.b(mapTiles(tiles));
        }

        @Override
        public void c_(Object value) {
            handle((List) value);
        }
    }

    public final class VerticalSelectionSubscriber extends ObservableSubscriber {
        public VerticalSelectionSubscriber() {
        }

        public void handle(Vertical t) {
            super.d_(t);
            // Both the search vertical and the view's selected vertical follow the notifier,
            // including selections made by onVerticalSelected.
            currentVertical = t;
            selectedVertical.b(t);
        }

        @Override
        public void d_(Object value) {
            handle((Vertical) value);
        }
    }

    public final class TileIdSubscriber extends ObservableSubscriber {
        public TileIdSubscriber() {
        }

        public void handle(long tileId) {
            // The clicked id is turned into a full Tile before TileClickSubscriber decides where
            // to go.
            tilesInteractor.getTile(tileId).a((w) new TileClickSubscriber());
        }

        @Override
        public void d_(Object value) {
            handle(((Number) value).longValue());
        }
    }

    public final class TileClickSubscriber extends SingleSubscriber {
        public TileClickSubscriber() {
        }

        public void handle(Tile tile) {
            // The mail tile opens mail with the current account. Other tiles try their app link
            // first and fall back to the web URL when the link is blank or openApp returns false.
            if (isMailUrl(tile.getUrl())) {
                navigator.openMail(city);
            } else {
                String appLink = tilesInteractor.getAppLink(tile.getUrl());
                if (StringsKt.isBlank((CharSequence) appLink) || !navigator.openApp(appLink)) {
                    Navigator.openUrl$default(navigator, tile.getUrl(), false, false, 6, null);
                }
            }
        }

        @Override
        public void c_(Object value) {
            handle((Tile) value);
        }
    }

    public final class BooleanFlagSubscriber extends ObservableSubscriber {
        public BooleanFlagSubscriber() {
        }

        public void handle(boolean t) {
            super.d_(t);
            // Edit mode is the only source of this flag.
            isVisible = t;
        }

        @Override
        public void d_(Object value) {
            handle(((Boolean) value).booleanValue());
        }
    }

    public final class FavoritesStateSubscriber extends SingleSubscriber {
        public FavoritesStateSubscriber() {
        }

        public void handle(MainUiState.FavoritesState t) {
            favoritesState.b(t);
        }

        @Override
        protected void onFailure() {
            // On a failure the favorites block is hidden rather than shown in a stale state.
            favoritesState.b(MainUiState.FavoritesState.Hidden.INSTANCE);
        }

        @Override
        public void c_(Object value) {
            handle((MainUiState.FavoritesState) value);
        }
    }

    public final class CityMenuSubscriber extends ObservableSubscriber {
        public CityMenuSubscriber() {
        }

        public void handle(RecommendationsResult t) {
            // An empty result shows the Empty plate; otherwise the items are shown and the plate
            // returns to Idle.
            if (t.isEmpty()) {
                showEmptyFeed();
            } else {
                showRecommendations(t.getItems());
            }
        }

        @Override
        public void d_(Object value) {
            handle((RecommendationsResult) value);
        }
    }

    public final class FeedToggleSubscriber extends SingleSubscriber {
        public FeedToggleSubscriber() {
        }

        public void handle(boolean isFeedEnabled) {
            // When the feed is enabled it loads only if nothing is shown. When disabled, any items
            // are reset and cleared with a ResetFeed event, and a plate that is not Idle is set
            // back to Idle with another ResetFeed event.
            if (isFeedEnabled) {
                if (hasNoRecommendations()) {
                    loadFeedIfEnabled();
                }
            } else {
                if (!hasNoRecommendations()) {
                    resetFeedSilently();
                    recommendations.b(CollectionsKt.emptyList());
                    resetFeed();
                }
                if (!Intrinsics.areEqual((MainUiState.FeedPlateState) feedPlateState.a(), MainUiState.FeedPlateState.Idle.INSTANCE)) {
                    feedPlateState.b(MainUiState.FeedPlateState.Idle.INSTANCE);
                    resetFeed();
                }
            }
        }

        @Override
        public void c_(Object value) {
            handle(((Boolean) value).booleanValue());
        }
    }

    public final class FeedVisibilitySubscriber extends SingleSubscriber {
        public FeedVisibilitySubscriber() {
        }

        public void handle(boolean isFeedEnabled) {
            // A disabled feed ignores the scroll or retry that asked for a load.
            if (!isFeedEnabled) {
                return;
            }
            // With nothing shown a full reload starts without clearing the list, since it is
            // already empty; otherwise the next page is requested.
            if (hasNoRecommendations()) {
                reloadFeed(false);
            } else {
                loadMoreFeed();
            }
        }

        @Override
        public void c_(Object value) {
            handle(((Boolean) value).booleanValue());
        }
    }

    public final class FeedLoadSubscriber extends CompletableSubscriber {
        final boolean clearItems;

        FeedLoadSubscriber(boolean clearItems, ErrorHandler handler) {
            super(handler);
            this.clearItems = clearItems;
        }

        @Override
        public void x_() {
            // Each completed reload restarts the shown-item counting and allows the end-of-feed
            // event again; with clearItems it also empties the list and sends FeedReloaded.
            shownFeedItemIds.clear();
            shownAdIds.clear();
            hasError = false;
            if (clearItems) {
                recommendations.b(CollectionsKt.emptyList());
                viewEvents.b(MainEvent.FeedReloaded.INSTANCE);
            }
        }
    }

    static final class CityWithDelayCombiner implements b.a.d.b_2<City, Boolean, CityAndShouldShowWithDelay> {
        public static final CityWithDelayCombiner INSTANCE = new CityWithDelayCombiner();

        @Override
        public final CityAndShouldShowWithDelay a(City city, Boolean citySuggestShownWithDelay) {
            // A delay is wanted only when the suggestion has not already been shown with a delay,
            // so false becomes true and true becomes false.
            return new CityAndShouldShowWithDelay(city, !citySuggestShownWithDelay);
        }
    }

    static final class FavoritesCombiner implements b.a.d.b_2<Boolean, Boolean, MainUiState.FavoritesState> {
        public static final FavoritesCombiner INSTANCE = new FavoritesCombiner();

        @Override
        public final MainUiState.FavoritesState a(Boolean hasFavorites, Boolean shouldShowAttraction) {
            // No favorites gives Hidden whatever the attraction flag says; with favorites, a true
            // attraction flag gives ShownWithAttraction and false gives Shown.
            return (MainUiState.FavoritesState) (hasFavorites.booleanValue()
                    ? shouldShowAttraction.booleanValue() ? MainUiState.FavoritesState.ShownWithAttraction.INSTANCE : MainUiState.FavoritesState.Shown.INSTANCE
                    : MainUiState.FavoritesState.Hidden.INSTANCE);
        }
    }

    static final class NewsMapper implements b.a.d.f {
        public static final NewsMapper INSTANCE = new NewsMapper();

        public final NewsAndShouldScroll map(List<NewsArticle> news) {
            // Regular news never asks for a scroll.
            return new NewsAndShouldScroll(news, false);
        }

        @Override
        public Object b(Object value) {
            return map((List) value);
        }
    }

    static final class NewsWithScrollMapper implements b.a.d.f {
        final PushNewsAction pushNewsAction;

        NewsWithScrollMapper(PushNewsAction pushNewsAction) {
            this.pushNewsAction = pushNewsAction;
        }

        public final NewsAndShouldScroll map(List<? extends NewsItem> news) {
            // The scroll flag comes from the push action this mapper was built with.
            return new NewsAndShouldScroll(news, pushNewsAction.getShouldScroll());
        }

        @Override
        public Object b(Object value) {
            return map((List) value);
        }
    }

    static final class ErrorCityFallback implements b.a.d.f {
        public static final ErrorCityFallback INSTANCE = new ErrorCityFallback();

        public final u<MailAccount> fallback(Throwable error) {
            // Any error becomes the empty account, so the menu shows Unauthorized instead of
            // staying on Loading.
            return u.a(MailAccount.Companion.getEmpty());
        }

        @Override
        public Object b(Object value) {
            return fallback((Throwable) value);
        }
    }

    public final class CityUpdateSubscriber extends SingleSubscriber {
        public CityUpdateSubscriber() {
        }

        public void handle(MailAccount t) {
            // The menu is refreshed only if it is still open, so a result that arrives after the
            // menu was closed does not reopen it.
            if (menuState.a() instanceof MainUiState.MenuState.Opened) {
                showMenu(toAccountMenuItem(t));
            }
        }

        @Override
        public void c_(Object value) {
            handle((MailAccount) value);
        }
    }

    public final class TilesSubscriber extends ObservableSubscriber {
        public TilesSubscriber() {
        }

        public void handle(List<Tile> t) {
            // Each tile list is mapped with the account stored at that moment.
            tilesState.b(mapTiles(t));
        }

        @Override
        public void d_(Object value) {
            handle((List) value);
        }
    }

    public final class SearchQuerySubscriber extends SingleSubscriber {
        public SearchQuerySubscriber() {
        }

        public void handle(String url) {
            // Opens the built search URL with the default openUrl flags.
            Navigator.openUrl$default(navigator, url, false, false, 6, null);
        }

        @Override
        public void c_(Object value) {
            handle((String) value);
        }
    }

    public final class FeedRefreshSubscriber extends CompletableSubscriber {
        public FeedRefreshSubscriber() {
        }
    }

    public final class FeedRefreshAction extends CompletableSubscriber {
        public FeedRefreshAction() {
        }

        @Override
        public void x_() {
            reloadFeed(true);
        }
    }

    public final class FeedbackSubscriber extends SingleSubscriber {
        public FeedbackSubscriber() {
        }

        public void handle(String url) {
            // The fetched URL goes to the navigator's feedback screen.
            navigator.openFeedback(url);
        }

        @Override
        public void c_(Object value) {
            handle((String) value);
        }
    }

    public final class FeedLayoutSubscriber extends SingleSubscriber {
        public FeedLayoutSubscriber() {
        }

        public void handle(FeedMode t) {
            // SIMPLE logs true and COOL logs false before the matching event is sent; any other
            // type sends nothing.
            FeedMode.Type type = t.getType();
            switch (type) {
                case SIMPLE:
                    analyticsLogger.log(mainEventFactory.feedModeSelected(true));
                    viewEvents.b(MainEvent.SetFeedMode.Simple.INSTANCE);
                    break;
                case COOL:
                    analyticsLogger.log(mainEventFactory.feedModeSelected(false));
                    viewEvents.b(MainEvent.SetFeedMode.Cool.INSTANCE);
                    break;
                default:
                    return;
            }
        }

        @Override
        public void c_(Object value) {
            handle((FeedMode) value);
        }
    }

    public final class FeedItemSubscriber extends CompletableSubscriber {
        public FeedItemSubscriber() {
        }
    }

    public final class ClearInformerSubscriber extends CompletableSubscriber {
        public ClearInformerSubscriber() {
        }

        @Override
        public void x_() {
            // Sent after the accepted city is saved, through the accept path only.
            viewEvents.b(MainEvent.CitySaved.INSTANCE);
        }
    }

    public final class TileSelectionSubscriber extends SilentSingleSubscriber {
        public TileSelectionSubscriber() {
        }

        public void handle(FavoritesInfo t) {
            // Logs how many favorites exist together with the maximum, taken from the info that
            // onFavoritesClicked fetched.
            analyticsLogger.log(favoritesEventFactory.favoritesOpened(t.getCount(), t.getMaxCount()));
        }

        @Override
        public void c_(Object value) {
            handle((FavoritesInfo) value);
        }
    }

    public final class LocationSubscriber extends ObservableSubscriber {
        public LocationSubscriber() {
        }

        public void handle(MainMessage t) {
            // Only Available messages reach the view, as a title and text; None and any other type
            // are ignored.
            if (!Intrinsics.areEqual(t, MainMessage.None.INSTANCE) && t instanceof MainMessage.Available) {
                MainMessage.Available message = (MainMessage.Available) t;
                viewEvents.b(new MainEvent.ShowMessage(message.getTitle(), message.getText()));
            }
        }

        @Override
        public void d_(Object value) {
            handle((MainMessage) value);
        }
    }
}
