/*
 * Exposes the suggestion data source through SuggestionsSource and keeps the CSRF token from the
 * latest suggestion response in a shared value holder. Only getSuggestions writes the token.
 * Now-searching, navigation and deletion calls pass straight through, and callers read the token
 * back through observeCsrfToken.
 */
package ru.pelraro.portal.ui.search.suggestions.source;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.io.IOException;

import ru.pelraro.portal.data.cookies.WebViewCookie;
import ru.pelraro.portal.model.NavigSuggestion;
import ru.pelraro.portal.model.SearchSuggestions;
import ru.pelraro.portal.ui.search.suggestions.model.SuggestionTab;
import ru.pelraro.portal.util.ValueHolder;

public final class SuggestionsRepository implements SuggestionsSource {
    private final SuggestionsDataSource suggestionsDataSource;
    private final ValueHolder<String> csrfTokenCache;

    @Override
    public Single<SearchSuggestions> getSuggestions(SuggestionTab vertical, String query, WebViewCookie webViewCookie) {
        Single suggestions = suggestionsDataSource.getSuggestions(vertical, query, webViewCookie).flatMap((Function) (new Function() {


            public Object apply(Object o) {

                SearchSuggestions it = (SearchSuggestions) o;


                // сначала сохраняем csrf-токен из ответа, затем отдаём сами подсказки
                return csrfTokenCache.setValueAsync(it.getCsrfToken()).andThen((SingleSource) Single.just(it));

            }
        }));
        return suggestions;

    }

    @Override
    public Single<NavigSuggestion> getNavigSuggestions(String query) {
        return suggestionsDataSource.getNavigSuggestions(query);

    }

    @Override
    public Single<SearchSuggestions> getNowSearching() {
        return suggestionsDataSource.getNowSearching();

    }

    @Override
    public Completable deleteHistory(String query, WebViewCookie mpopCookie, WebViewCookie mrcuCookie, String csrfToken) throws IOException {
        // The token comes from the caller; the cache is not consulted here.
        return suggestionsDataSource.deleteHistory(query, mpopCookie, mrcuCookie, csrfToken);
    }

    public SuggestionsRepository(SuggestionsDataSource suggestionsDataSource, ValueHolder<String> valueHolder) {
        super();

        this.suggestionsDataSource = suggestionsDataSource;
        this.csrfTokenCache = valueHolder;
    }

    @Override
    public Maybe<String> observeCsrfToken() {
        return csrfTokenCache.observeValue();
    }

}
