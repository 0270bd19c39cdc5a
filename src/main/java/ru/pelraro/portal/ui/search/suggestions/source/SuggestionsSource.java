/*
 * Contract for suggestion data: fetching suggestions per tab, navigation suggestions and
 * now-searching entries, deleting a history entry with cookies and a CSRF token, and observing the
 * stored CSRF token.
 */
package ru.pelraro.portal.ui.search.suggestions.source;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.io.IOException;

import ru.pelraro.portal.data.cookies.WebViewCookie;
import ru.pelraro.portal.model.NavigSuggestion;
import ru.pelraro.portal.model.SearchSuggestions;
import ru.pelraro.portal.ui.search.suggestions.model.SuggestionTab;

public interface SuggestionsSource {
    Maybe<String> observeCsrfToken();

    Single<SearchSuggestions> getSuggestions(SuggestionTab vertical, String query, WebViewCookie webViewCookie);

    Single<NavigSuggestion> getNavigSuggestions(String query);

    Single<SearchSuggestions> getNowSearching();

    Completable deleteHistory(String query, WebViewCookie mpopCookie, WebViewCookie mrcuCookie, String csrfToken) throws IOException;
}
