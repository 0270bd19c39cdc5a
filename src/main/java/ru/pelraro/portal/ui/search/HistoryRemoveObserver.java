/*
 * Handles the end of the request that removes one history entry, which SearchViewModel sends after
 * adding the entry's text to its history set and reposting the list. On success the text leaves
 * both that set and the stored history suggestions, so the entry is gone from the data as well. On
 * failure only the set entry is cleared, and the list is reposted from the unchanged data. Both
 * paths run on the main thread and end in postSuggestions.
 */
package ru.pelraro.portal.ui.search;

import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.List;

import ru.pelraro.portal.model.SearchSuggestions;
import ru.pelraro.portal.presenter.ViewModelPresenter;
import ru.pelraro.portal.ui.search.suggestions.model.HistorySearchSuggestionUi;

public final class HistoryRemoveObserver extends ViewModelPresenter.ViewModelCompletableObserver {
    private final HistorySearchSuggestionUi historySuggestion;
    private final SearchViewModel viewModel;

    // Removal failed: show the history item again
    @Override
    protected void onBeforeError() {
        SearchViewModel.access$getHistorySet$p(this.viewModel).remove(this.historySuggestion.getText());
        SearchViewModel.access$refreshSuggestions(this.viewModel);
    }

    @Override
    public void onComplete() {
        SearchViewModel.access$getHistorySet$p(this.viewModel).remove(this.historySuggestion.getText());
        SearchSuggestions suggestions = SearchViewModel.access$getSuggestionsData$p(this.viewModel);
        // The list is copied into a mutable one before editing, and remove drops only the first
        // equal text, so a history of ["a","b","a"] becomes ["b","a"].
        List history = CollectionsKt.toMutableList((Collection) SearchViewModel.access$getSuggestionsData$p(this.viewModel).getHistorySuggestions());
        history.remove(this.historySuggestion.getText());
        SearchViewModel.access$setSuggestionsData$p(this.viewModel, SearchSuggestions.copy$default(suggestions, null, history, null, null, null, null, 61, null));
        SearchViewModel.access$refreshSuggestions(this.viewModel);
    }

    HistoryRemoveObserver(SearchViewModel searchViewModel, HistorySearchSuggestionUi historySearchSuggestionUi) {
        searchViewModel.super();
        this.viewModel = searchViewModel;
        this.historySuggestion = historySearchSuggestionUi;
    }
}
