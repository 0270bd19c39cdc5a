package ru.pelraro.portal.ui.main

import androidx.lifecycle.LiveData
import ru.pelraro.portal.model.NewsItem
import ru.pelraro.portal.model.RecommendationFeedItem
import ru.pelraro.portal.services.analytics2.InformerType
import ru.pelraro.portal.ui.main.events.MainEvent
import ru.pelraro.portal.ui.main.tiles.item.Tile
import ru.pelraro.portal.ui.search.suggestions.model.SuggestionTab

/**
 * The main screen's view model as [MainFragment] uses it: what to show, and what the user did.
 */
interface MainFragmentViewModel {

    val state: LiveData<MainState>
    val selectedVertical: LiveData<SuggestionTab>
    val events: LiveData<MainEvent>
    val tiles: LiveData<List<Tile>>

    /** Fires when a freshly loaded feed has been put into the list. */
    val feedLoaded: LiveData<Unit>

    /** Fires when the feed is shown for the first time on this screen. */
    val feedShown: LiveData<Unit>
    val bottomBarState: LiveData<BottomBarState>
    val newsTab: LiveData<NewsTab>
    val searchState: LiveData<SearchState>

    fun onStarted(visibleInformers: List<InformerType>)
    fun onResumed(scrollOffset: Int)
    fun onViewStopped()

    /** Returns true when the back press was used up by the screen (tile edit mode was left). */
    fun onBackPressed(): Boolean

    fun onMenuClick()
    fun onMenuItemClick(item: MainMenuAdapter.MainMenuItem)
    fun onMenuDismissed()
    fun onBackgroundsDismissed()
    fun onFavoritesClick()

    fun onSearchBoxClick()
    fun onSearchTextEntered(text: String)
    fun onMicClick()
    fun onVoiceQuery(text: String)
    fun onVerticalSelected(vertical: SuggestionTab)

    fun onTilesExpanded()
    fun onTilesCollapsed()
    fun onAddTileClick()

    fun onInformerExpanded()
    fun onInformerCollapsed()
    /** Yes on the city plate: the offered city becomes the chosen one. */
    fun onCitySuggestAccepted()
    /** No on the city plate. */
    fun onCitySuggestDeclined()

    fun onNewsBlockShown()
    fun onNewsClick(news: NewsItem)
    fun onMoreNewsClick()
    fun onNewsSwiped()
    /** The retry of the news block's error placeholder. */
    fun onNewsRetryClick()

    fun onFeedItemShown(position: Int)
    fun onFeedItemHidden(position: Int)
    fun onFeedItemClick(item: RecommendationFeedItem)
    fun onFooterShown()
    fun onRetryClick()
    fun onFeedReloaded(visibleInformers: List<InformerType>)
    fun onFeedTap()
    fun onScrolled(dy: Int)
    fun onFeedPositionChanged(lastVisiblePosition: Int, itemCount: Int)
    fun onSnapToFeed()
    fun onSnapToHeader()
}
