/*
 * Declares the reactive operations behind search suggestions: navigational suggestions for a
 * query, a tab's initial state, per-tab suggestions for a query, and a completable action for a
 * submitted query.
 */
package ru.pelraro.portal.interactor.suggest;

import io.reactivex.Completable;
import io.reactivex.Single;

import ru.pelraro.portal.model.NavigSuggestion;
import ru.pelraro.portal.model.SearchSuggestions;
import ru.pelraro.portal.ui.search.suggestions.model.SuggestionTab;

public interface SearchSuggestionsInteractor {

    /**
     * Emits the navigational suggestion for the given query text.
     */
    Single<NavigSuggestion> loadSuggestions(String query);

    /**
     * Emits a tab's state before any query is typed, as implemented by loadVerticalSuggestions
     * with an empty query.
     */
    Single<SearchSuggestions> loadVerticalState(SuggestionTab vertical);

    Single<SearchSuggestions> loadVerticalSuggestions(SuggestionTab vertical, String query);

    /**
     * Completes when the work for the query finishes, and signals an error if it fails.
     */
    Completable submitQuery(String query);

}
