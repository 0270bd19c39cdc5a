/*
 * Backs the screen for adding a tile: the user types a query or a URL, suggestions arrive, and one
 * tile is added. searchTiles loads a suggestion in the background and publishes it through
 * tilesState, while acceptUrl stores a typed URL in pendingUrl. addTile then chooses the shown
 * suggestion if there is one, else the pending URL, checks whether that link is already a tile,
 * and reports through one-shot live data. Every Rx subscription goes into one CompositeDisposable
 * that is cleared when the view model is cleared.
 */
package ru.pelraro.portal.ui.main.tiles;

import android.webkit.URLUtil;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.net.URI;
import java.net.URISyntaxException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import ru.pelraro.portal.R;
import ru.pelraro.portal.interactor.suggest.SearchSuggestionsInteractor;
import ru.pelraro.portal.interactor.tiles.TilesInteractor;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics2.SearchInputEvents;
import ru.pelraro.portal.ui.main.tiles.mapping.TileDataMapper;
import ru.pelraro.portal.ui.main.tiles.mapping.UiTileSuggestion;
import ru.pelraro.portal.util.SingleEventLiveData;

public final class TilesViewModel extends ViewModel {
    public static final Companion Companion = new Companion();

    private final TilesInteractor tilesInteractor;
    private final SearchSuggestionsInteractor suggestionInteractor;
    private final EventLogger analyticsLogger;
    private final SearchInputEvents tileAddEventFactory;
    private final TileDataMapper uiSuggestionMapper;

    /**
     * Holds the shown suggestion; the empty suggestion means nothing is shown, and addTile relies
     * on that to choose between the suggestion and a typed URL.
     */
    private final MutableLiveData<UiTileSuggestion> tilesState = new MutableLiveData<>();
    /**
     * One-shot events: addResult fires true once an add is started, and addErrorMessage carries a
     * string resource id when the link is already a tile.
     */
    private final SingleEventLiveData<Boolean> addResult = new SingleEventLiveData<>();
    private final SingleEventLiveData<Integer> addErrorMessage = new SingleEventLiveData<>();

    /**
     * Set by acceptUrl and cleared when a suggestion arrives, so a typed URL is used only while no
     * suggestion is shown.
     */
    private String pendingUrl = "";

    private final CompositeDisposable disposables = new CompositeDisposable();

    public TilesViewModel(TilesInteractor tilesInteractor,
                          SearchSuggestionsInteractor suggestionInteractor,
                          EventLogger analyticsLogger,
                          SearchInputEvents tileAddEventFactory,
                          TileDataMapper uiSuggestionMapper) {
        this.tilesInteractor = tilesInteractor;
        this.suggestionInteractor = suggestionInteractor;
        this.analyticsLogger = analyticsLogger;
        this.tileAddEventFactory = tileAddEventFactory;
        this.uiSuggestionMapper = uiSuggestionMapper;
        tilesState.setValue(UiTileSuggestion.Companion.getEmpty());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing here stops pending lookups and adds from setting live data after the view
        // model is gone.
        disposables.clear();
    }

    public final boolean acceptUrl(String url) {
        if (isValidUrl(url)) {
            pendingUrl = url;
            return true;
        }
        String urlWithProtocol = "http://" + url;
        if (isValidUrl(urlWithProtocol)) {
            pendingUrl = urlWithProtocol;
            return true;
        }
        return false;
    }

    public final LiveData<UiTileSuggestion> getTilesLiveData() {
        return tilesState;
    }

    public final void searchTiles(String query) {
        analyticsLogger.log(tileAddEventFactory.inputAction());
        Disposable subscription = suggestionInteractor.loadSuggestions(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        suggestion -> {
                            pendingUrl = "";
                            // pendingUrl is cleared before publishing so a later add uses this
                            // suggestion rather than an older typed URL.
                            tilesState.setValue(uiSuggestionMapper.map(suggestion));
                        },
                        error -> tilesState.setValue(UiTileSuggestion.Companion.getEmpty())
                );
        disposables.add(subscription);
    }

    private boolean isValidUrl(String url) {
        String host;
        try {
            host = new URI(url).getHost();
        } catch (URISyntaxException e) {
            return false;
        }
        return URLUtil.isValidUrl(url) && !url.equals("http://") && host != null && url.length() > 8
                && !"http://".contains(url);
    }

    public final void addSuggestedTile() {
        addTile(SearchInputEvents.InputSource.SUGGEST);
    }

    public final void addTileFromKeyboard() {
        addTile(SearchInputEvents.InputSource.KEYBOARD);
    }

    public final void addTileFromButton() {
        addTile(SearchInputEvents.InputSource.BUTTON);
    }

    private void addTile(SearchInputEvents.InputSource inputSource) {
        UiTileSuggestion suggestion = UiTileSuggestion.Companion.getEmpty();
        // A state equal to the empty suggestion means none is shown; then the empty suggestion is
        // copied with pendingUrl as its link, and a blank pendingUrl means there is nothing to add
        // and nothing is logged.
        if (Intrinsics.areEqual(tilesState.getValue(), suggestion)) {
            if (!StringsKt.isBlank(pendingUrl)) {
                analyticsLogger.log(tileAddEventFactory.addAction(inputSource, SearchInputEvents.InputType.INPUT));
                suggestion = suggestion.copy(suggestion.getTitle(), pendingUrl, suggestion.getFaviconBytes());
            } else {
                return;
            }
        } else {
            // Otherwise the shown suggestion is added as it is, and the event is logged with the
            // SUGGEST input type rather than INPUT.
            analyticsLogger.log(tileAddEventFactory.addAction(inputSource, SearchInputEvents.InputType.SUGGEST));
            UiTileSuggestion current = tilesState.getValue();
            if (current != null) {
                suggestion = current;
            }
        }
        final UiTileSuggestion tileToAdd = suggestion;
        // The duplicate check runs on the io scheduler and its answer is handled on the main
        // thread, where live data can be set directly.
        Disposable subscription = tilesInteractor.hasTileForUrl(tileToAdd.getLink())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(exists -> {
                    if (exists) {
                        addErrorMessage.setValue(R.string.add_tile_already_exists);
                    } else {
                        Disposable addSubscription = tilesInteractor.addTile(tileToAdd)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe();
                        disposables.add(addSubscription);
                        // The result is posted as soon as the add subscription is made, without
                        // waiting for the add to finish.
                        addResult.setValue(true);
                    }
                });
        disposables.add(subscription);
    }

    public final LiveData<Boolean> getAddResultLiveData() {
        return addResult;
    }

    public final LiveData<Integer> getAddErrorLiveData() {
        return addErrorMessage;
    }

    public final void onSuggestionsShown() {
        analyticsLogger.log(tileAddEventFactory.viewEvent());
    }

    public final void onSuggestionsHidden() {
        analyticsLogger.log(tileAddEventFactory.closeEvent());
    }

    public static final class Companion {
        private Companion() {}
    }
}
