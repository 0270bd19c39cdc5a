/*
 * Contract for the main screen. It receives user-action callbacks (search, voice, menu, refresh,
 * back), lifecycle calls and display commands (show, hide, offsets, tab, height), and exposes
 * LiveData streams for news state, tiles, suggestions, informer data and MainEvent values.
 * DefaultImpls provides a static form of focusSearchBox in which isFromWidget can be left out.
 */
package ru.pelraro.portal.ui.main;

import androidx.lifecycle.LiveData;

import java.util.List;

import ru.pelraro.portal.model.NewsItem;
import ru.pelraro.portal.model.RecommendationFeedItem;
import ru.pelraro.portal.services.analytics2.InformerType;
import ru.pelraro.portal.ui.main.tiles.item.Tile;
import ru.pelraro.portal.ui.search.suggestions.model.SuggestionTab;

public interface MainView {
    void onSearchClicked();

    void onVoiceSearchClicked();

    void onMenuClicked();

    void onLogoClicked();

    void onRefresh();

    void onBackPressed();

    void onSettingsClicked();

    void onTilesShown();

    void onNewsShown();

    void onScrolledToTop();

    void onFeedbackClicked();

    void hideMenu();

    void setHeight(int height);

    void setTabIndex(int index);

    void setTopOffset(int offset);

    void hideSearchBox();

    void hideInformer(InformerType type);

    void showDialog(MainMenuAdapter.MainMenuItem item);

    void showSearchBox();

    void showTile(int position);

    void onWidgetOpened();

    void setOffsets(int topOffset, int bottomOffset);

    void showBanner(RecommendationFeedItem item);

    void showNotification(NewsItem item);

    void showInformer(InformerType type);

    /**
     * Lets callers check voice support before invoking onVoiceSearchClicked or showing a voice
     * control.
     */
    boolean isVoiceAvailable();

    void openSuggestion(SuggestionTab tab);

    void focusSearchBox(String query, boolean isFromWidget);

    void setSearchQuery(String query);

    void showMenu();

    void onResume();

    void onStop();

    void onPause();

    void onStart();

    /**
     * Each getter exposes a LiveData stream that observers subscribe to; the element types are
     * fixed by these signatures.
     */
    LiveData<MainUiState> getNewsLiveData();

    LiveData<List<Tile>> getTilesLiveData();

    LiveData<SuggestionTab> getSuggestionsLiveData();

    LiveData<MainDefaults> getWeatherLiveData();

    LiveData<EmptyHolder> getMailLiveData();

    LiveData<ShowBottomBar> getCurrencyLiveData();

    LiveData<ShowNewsAnimationIfNeeded> getHoroscopeLiveData();

    LiveData<MainEvent> getInformerEvents();

    final class DefaultImpls {
        /**
         * Entry point for calls that leave out isFromWidget. The mask tells which arguments were
         * left out, and the result is passed on to the interface method.
         */
        public static void focusSearchBox$default(MainView view, String query, boolean isFromWidget, int mask, Object handler) {
            if (handler != null) {
                // A non-null handler always leads to this exception; no call on the view is made
                // in that case.
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: focusSearchBox");
            } else {
                // Bit 1 stands for the second argument. For example, mask 2 turns a call with
                // ("q", true) into focusSearchBox("q", false). The query has no bit check and is
                // always passed as given.
                if ((mask & 2) != 0) {
                    isFromWidget = false;
                }

                view.focusSearchBox(query, isFromWidget);
            }
        }
    }
}
