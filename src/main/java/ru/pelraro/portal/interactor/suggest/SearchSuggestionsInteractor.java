package ru.pelraro.portal.interactor.suggest;

import b.a.b_2;
import b.a.u;

import ru.pelraro.portal.model.NavigSuggestion;
import ru.pelraro.portal.model.SearchSuggestions;
import ru.pelraro.portal.ui.search.suggestions.model.SuggestionTab;

public interface SearchSuggestionsInteractor {

    u<NavigSuggestion> loadSuggestions(String query);

    u<SearchSuggestions> loadVerticalState(SuggestionTab vertical);

    /**
     * loadVerticalState calls this with an empty query to get a tab's history state.
     */
    u<SearchSuggestions> loadVerticalSuggestions(SuggestionTab vertical, String query);

    b_2 submitQuery(String query);

}
