/*
 * Holds the favorites screen state and turns user actions into navigation, deletion, sharing and
 * analytics. The constructor publishes InitialState and subscribes to connection status and to the
 * favorites. Those two observers store their values here through the access$ methods and call
 * loadPages, which builds the list items from both values. deleteFromMenu and deleteFromSwipe each
 * log an event and then delete through the interactor.
 */
package ru.pelraro.portal.ui.favorites;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.q;

import b.a.s;
import b.a.w;

import java.util.List;

import ru.pelraro.portal.R;
import ru.pelraro.portal.common.DefaultPresenterSettings;
import ru.pelraro.portal.common.PresenterSettings;
import ru.pelraro.portal.interactor.favorites.FavoritesInteractor;
import ru.pelraro.portal.model.BidStatus;
import ru.pelraro.portal.model.Favorite;
import ru.pelraro.portal.presenter.ViewModelPresenter;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics2.BookmarkStats;
import ru.pelraro.portal.services.connection.ConnectionMonitor;
import ru.pelraro.portal.ui.navigation.Navigator;
import ru.pelraro.portal.resources.ResourceProvider;

public final class FavoritesViewModel extends ViewModelPresenter
{
    public static final FavoritesViewModel.Companion Companion = new FavoritesViewModel.Companion((c.d.b.g)null);
    /**
     * Single source of screen state. Observers and the view model publish into it, and getState
     * exposes it to the fragment.
     */
    private final q<FavoritesUiState> stateLiveData;
    /**
     * Most recent favorites from the interactor. Until the first emission it holds the value from
     * c.a.h.a(), so an early connection change may build nothing.
     */
    private List<Favorite> favorites;
    /**
     * Starts as LOST and is replaced by each status from the connection subscription.
     */
    private BidStatus connectionState;
    private final Navigator navigator;
    private final FavoritesInteractor favoritesInteractor;
    private final ResourceProvider resourceManager;
    private final FavoritesItemsLoader favoritePageMapper;
    private final EventLogger analyticsLogger;
    private final BookmarkStats favoritesEventFactory;

    /**
     * The access$ methods let the observer classes read and write this class's private fields and
     * call its private methods.
     */
    public static final q access$getStateLiveData$p(FavoritesViewModel viewModel) {
       return viewModel.stateLiveData;
    }

    public static final void access$setFavorites$p(FavoritesViewModel viewModel, List favorites) {
       viewModel.favorites = favorites;
    }

    public static final void access$setConnectionState$p(FavoritesViewModel viewModel, BidStatus connectionState) {
       viewModel.connectionState = connectionState;
    }

    public static final void access$showLoading(FavoritesViewModel viewModel) {
       viewModel.showLoading();
    }

    public static final void access$loadPages(FavoritesViewModel viewModel) {
       viewModel.loadPages();
    }

    public static final List access$getFavorites$p(FavoritesViewModel viewModel) {
       return viewModel.favorites;
    }

    public final LiveData<FavoritesUiState> getState()
    {
        return this.stateLiveData;
    }

    private final void removeFavorite(FavoritePage favoritePage) {
      // Deletes by id. The completion goes to FavoritesDeleteObserver, which leaves the state
      // unchanged.
      this.favoritesInteractor.deleteFavorite(favoritePage.getId()).a(b.a.a.b.a_2.a()).b(b.a.h.a_2.b()).a((b.a.d_2)(new FavoritesDeleteObserver(this)));
    }

    private final void loadPages() {
       // An empty list skips the build, so calls from a connection change before the favorites
       // arrive do nothing. For an empty favorites list, FavoritesObserver has already shown
       // EmptyState.
       if(!this.favorites.isEmpty()) {
          // Each call starts a new build, so a status change during a build can publish two
          // Content states, one after the other.
          this.favoritePageMapper.load(this.favorites, this.connectionState).b(b.a.h.a_2.b()).a(b.a.a.b.a_2.a()).a((w)(new FavoritePagesObserver(this)));
       }

    }

    private final void showLoading() {
       this.stateLiveData.b(new FavoritesUiState((FavoritesUiState.ListState)FavoritesUiState.ListState.LoadingState.INSTANCE));
    }

    public final void openPage(FavoritePage favoritePage) {
       c.d.b.i.b((Object)favoritePage, "favoritePage");
       this.analyticsLogger.log(this.favoritesEventFactory.bookmarkViewEvent());
       // Logs the view event first, then opens the page URL as a deep link with the flags false
       // and true and the default mask 8.
       Navigator.DefaultImpls.openDeepLink$default(this.navigator, favoritePage.getUrl(), false, true, null, 8, null);
    }

    public final void deleteFromMenu(FavoritePage favoritePage) {
       c.d.b.i.b((Object)favoritePage, "favoritePage");
       // The menu and swipe paths differ only in the DeletionType logged. Both pass true and the
       // page's read-mark flag.
       this.analyticsLogger.log(this.favoritesEventFactory.deleteEvent(true, favoritePage.getShowReadCheckMark(), BookmarkStats.DeletionType.MENU));
       this.removeFavorite(favoritePage);
    }

    public final void deleteFromSwipe(FavoritePage favoritePage) {
       c.d.b.i.b((Object)favoritePage, "favoritePage");
       this.analyticsLogger.log(this.favoritesEventFactory.deleteEvent(true, favoritePage.getShowReadCheckMark(), BookmarkStats.DeletionType.SWIPE));
       this.removeFavorite(favoritePage);
    }

    public final void goBack() {
       this.navigator.goBack();
    }

    public final void sharePage(FavoritePage favoritePage) {
       c.d.b.i.b((Object)favoritePage, "favoritePage");
       this.analyticsLogger.log(this.favoritesEventFactory.shareEvent(true));
       // Shares the page URL as text, with the chooser title taken from resources.
       this.navigator.shareText(favoritePage.getUrl(), this.resourceManager.getString(R.string.favorites_share_chooser_title));
    }

    public FavoritesViewModel(Navigator navigator, FavoritesInteractor favoritesInteractor, ResourceProvider resourceManager, FavoritesItemsLoader favoritePageMapper, ConnectionMonitor connectionService, EventLogger analyticsLogger, BookmarkStats favoritesEventFactory) {
       super((PresenterSettings)(new DefaultPresenterSettings()));
       c.d.b.i.b((Object)navigator, "navigator");
       c.d.b.i.b((Object)favoritesInteractor, "favoritesInteractor");
       c.d.b.i.b((Object)resourceManager, "resourceManager");
       c.d.b.i.b((Object)favoritePageMapper, "favoritePageMapper");
       c.d.b.i.b((Object)connectionService, "connectionService");
       c.d.b.i.b((Object)analyticsLogger, "analyticsLogger");
       c.d.b.i.b((Object)favoritesEventFactory, "favoritesEventFactory");
       this.navigator = navigator;
       this.favoritesInteractor = favoritesInteractor;
       this.resourceManager = resourceManager;
       this.favoritePageMapper = favoritePageMapper;
       this.analyticsLogger = analyticsLogger;
       this.favoritesEventFactory = favoritesEventFactory;
       this.stateLiveData = new q<>();
       // favorites and connectionState are set before the subscriptions below, so their observers
       // never find these fields unset.
       this.favorites = c.a.h.a();
       this.connectionState = BidStatus.LOST;
       // InitialState is published before any loading starts, so the fragment shows the recycler
       // invisible until data arrives.
       this.stateLiveData.b(new FavoritesUiState((FavoritesUiState.ListState)FavoritesUiState.ListState.InitialState.INSTANCE));
       // The connection subscription is opened before the favorites subscription. Its statuses
       // only lead to page builds once the favorites are non-empty.
       connectionService.observeState().b(b.a.h.a_2.b()).a(b.a.a.b.a_2.a()).a((s)(new ConnectionStateObserver(this)));
       this.favoritesInteractor.observeFavorites().b(b.a.h.a_2.b()).a(b.a.a.b.a_2.a()).a((s)(new FavoritesObserver(this)));
    }

    public static final class Companion {
       private Companion() {
       }

       public Companion(c.d.b.g marker) {
          this();
       }
    }
}
