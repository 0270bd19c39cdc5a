package ru.pelraro.portal.ui.main

import ru.pelraro.portal.model.FeedItem2
import ru.pelraro.portal.services.analytics2.InformerType
import ru.pelraro.portal.ui.main.news.NewsState

/**
 * What the main screen shows, as [MainFragmentViewModel] publishes it.
 */
data class MainState(
    val feed: Feed = Feed(emptyList()),
    val informersState: InformersState = InformersState.Empty,
    val menuState: MenuState = MenuState.Closed,
    val newsState: NewsState = NewsState.LoadingState.INSTANCE,
    val footerState: FooterState = FooterState.Loading,
    val favoritesState: FavoritesState = FavoritesState.Default,
    /** The city offered on the plate under the informers; null when none is. */
    val citySuggest: String? = null
) {

    /**
     * The recommendations (and ads) of the feed, in the order shown.
     */
    data class Feed(val items: List<FeedItem2>)

    sealed class MenuState {
        data class Opened(val items: List<MainMenuAdapter.MainMenuItem>) : MenuState()

        /**
         * The background picker is shown instead of the menu.
         */
        object Backgrounds : MenuState()

        object Closed : MenuState()
    }

    /**
     * The favourites button: plain, filled (there are favourites), or filled with the pulsar that
     * draws attention to it.
     */
    sealed class FavoritesState {
        object Default : FavoritesState()

        object Selected : FavoritesState()

        object Highlighted : FavoritesState()
    }

    /**
     * The block under the feed: loading the next page, nothing (all loaded), or a placeholder.
     */
    sealed class FooterState {
        object Loading : FooterState()

        object Loaded : FooterState()

        data class Error(val title: String, val message: String) : FooterState()

        data class Empty(val title: String, val message: String) : FooterState()
    }
}

/**
 * The informers carousel: none, or the informers to show in this order. delayed asks for them to
 * appear a little later, once the screen has settled.
 */
sealed class InformersState {
    object Empty : InformersState()

    data class Loaded(val items: List<InformerType>, val delayed: Boolean) : InformersState()
}

/**
 * A request to open the search screen (isOpened) with the query to start from.
 */
data class SearchState(val query: String, val isOpened: Boolean)

/**
 * Whether the bottom bar is on; it slides in when it is switched on.
 */
data class BottomBarState(val enabled: Boolean)

/**
 * The tab of the news block to show.
 */
data class NewsTab(val tab: Int)
