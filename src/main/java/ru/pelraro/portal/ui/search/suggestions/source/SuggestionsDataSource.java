/*
 * Wraps the remote suggestion services and maps each reply into domain models through the injected
 * mappers. Suggestion and now-searching requests produce SearchSuggestions, and navigation
 * requests produce NavigSuggestion. History deletion turns the reply into a Completable through
 * ResponseToCompletable. Web-view cookies are turned into request header values by the cookie
 * header builder before the calls that need them.
 */
package ru.pelraro.portal.ui.search.suggestions.source;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import ru.pelraro.portal.h.ad.AdMailService;
import ru.pelraro.portal.h.gomail.GoMailService;
import ru.pelraro.portal.suggests.SuggestsService;
import ru.pelraro.portal.data.suggestion.SuggestionMapper;
import ru.pelraro.portal.data.suggestion.api.NavigSuggestionApi;
import ru.pelraro.portal.data.cookies.CookieHeaderBuilder;
import ru.pelraro.portal.data.cookies.WebViewCookie;
import ru.pelraro.portal.model.NavigSuggestion;
import ru.pelraro.portal.model.SearchSuggestions;
import ru.pelraro.portal.ui.search.suggestions.model.SuggestionTab;
import ru.pelraro.portal.ui.search.suggestions.model.SuggestionsApiResponse;

public final class SuggestionsDataSource {
    /**
     * Holds no state; it is created once in the static initializer at the end of the class.
     */
    public static final Companion Companion;
    private final AdMailService adMailApi;
    private final SuggestsService suggestionsApi;
    private final SuggestionMapper navigSuggestionMapper;
    private final SuggestionsMapper searchSuggestionsMapper;
    private final GoMailService goMailApi;
    private final CookieHeaderBuilder cookieHeaderMapper;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {

            this();
        }

    }

    public SuggestionsDataSource(AdMailService adMailApi, SuggestsService suggestionsApi, SuggestionMapper navigSuggestionMapper, SuggestionsMapper searchSuggestionsMapper, GoMailService goMailApi, CookieHeaderBuilder cookieHeaderMapper) {
        super();

        this.adMailApi = adMailApi;
        this.suggestionsApi = suggestionsApi;
        this.navigSuggestionMapper = navigSuggestionMapper;
        this.searchSuggestionsMapper = searchSuggestionsMapper;
        this.goMailApi = goMailApi;
        this.cookieHeaderMapper = cookieHeaderMapper;


    }

    /**
     * Requests 10 now-searching entries and keeps only their texts, through fromNowSearching.
     */
    public final Single<SearchSuggestions> getNowSearching() {
        Single nowSearching = this.adMailApi.getSuggestions(10).map((Function) (new Function() {


            public Object apply(Object o) {

                List it = (List) o;


                return searchSuggestionsMapper.fromNowSearching(it);

            }
        }));
        return nowSearching;

        }

    // api запрос на поисковые подсказки
    public final Single<NavigSuggestion> getNavigSuggestions(String query) {
        // The reply is mapped by the navigation mapper, and the result is passed on with no
        // further filtering.
        Single navigSuggestions = SuggestsService.SuggestsServiceDefaults.getNavigSuggestions(suggestionsApi, query, 0, 2, null).map((Function) (new Function() {


            public Object apply(Object o) {

                NavigSuggestionApi it = (NavigSuggestionApi) o;


                return navigSuggestionMapper.map(it);

            }
        }));
        return navigSuggestions;


    }
    //получаем из интернета поисковые подсказки
    public final Single<SearchSuggestions> getSuggestions(final SuggestionTab vertical, final String query, WebViewCookie webViewCookie) {
        // The vertical contributes its stats key, and the web-view cookie is formatted by the
        // cookie header builder before the request.
        Single suggestions = SuggestsService.SuggestsServiceDefaults.getSuggestions(suggestionsApi, vertical.getStatsKey(), query, cookieHeaderMapper.formatCookie(webViewCookie), 0, 0, 0, 56, null).map((Function) (new Function() {


            // RxJava's Function.apply may throw, so a URISyntaxException from fromApiResponse ends
            // the Single with that error.
            public Object apply(Object o) throws URISyntaxException {

                SuggestionsApiResponse it = (SuggestionsApiResponse) o;


                //переводим суггесты из API в интернал модели
                SearchSuggestions transform = searchSuggestionsMapper.fromApiResponse(it);


                return transform;

            }
        }));
        return suggestions;


    }

    public final Completable deleteHistory(String query, WebViewCookie mpopCookie, WebViewCookie mrcuCookie, String csrfToken) throws IOException {
        // buildHeader combines the two cookies into one header. The reply then completes, or fails
        // with AuthException, through ResponseToCompletable, and an error from the request itself
        // passes through unchanged.
        Completable deletion = goMailApi.deleteSuggestionHistory(query, cookieHeaderMapper.buildHeader(mpopCookie, mrcuCookie), csrfToken).flatMapCompletable((Function) ResponseToCompletable.INSTANCE);
        return deletion;

    }

    static {
        Companion = new Companion((DefaultConstructorMarker) null);
    }

}
