/*
 * Builds search suggestions by combining the suggestion source with cookies read from the stats
 * repository. Tab suggestions read the first cookie from one cookie stream and pass it to the
 * source. A tab's initial state zips those empty-query suggestions with the source's now-searching
 * result. A submitted query zips two cookies and a CSRF token into a CookiesAndCsrfToken, then
 * hands them with the query to the source's deleteHistory call. Each public method checks its
 * arguments for null before it builds its stream, and nothing runs until the returned stream is
 * subscribed.
 */
package ru.pelraro.portal.interactor.suggest;

import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import ru.pelraro.portal.data.cookies.WebViewCookie;
import ru.pelraro.portal.model.NavigSuggestion;
import ru.pelraro.portal.model.SearchSuggestions;
import ru.pelraro.portal.repository.StatsRepository;
import ru.pelraro.portal.ui.search.suggestions.source.SuggestionsSource;
import ru.pelraro.portal.ui.search.suggestions.model.SuggestionTab;

public final class SearchSuggestionsInteractorImpl implements SearchSuggestionsInteractor {

    /**
     * Provides suggestions, now-searching data, the CSRF token and deleteHistory.
     */
    private final SuggestionsSource suggestionsRepo;
    /**
     * Supplies the two cookie streams, observeStatsA and observeStatsD.
     */
    private final StatsRepository cookieRepo;

    public SearchSuggestionsInteractorImpl(SuggestionsSource suggestionsRepo, StatsRepository cookieRepo) {
        Intrinsics.checkParameterIsNotNull(suggestionsRepo, "suggestionsRepo");
        Intrinsics.checkParameterIsNotNull(cookieRepo, "cookieRepo");
        this.suggestionsRepo = suggestionsRepo;
        this.cookieRepo = cookieRepo;
    }

    @Override
    public Single<NavigSuggestion> loadSuggestions(String query) {
        Intrinsics.checkParameterIsNotNull(query, "query");
        return suggestionsRepo.getNavigSuggestions(query);
    }

    @Override
    public Single<SearchSuggestions> loadVerticalState(SuggestionTab vertical) {
        Intrinsics.checkParameterIsNotNull(vertical, "vertical");
        // Zip waits for both sources and fails as soon as either fails, so a failing now-searching
        // call also fails the suggestion list. The empty query asks the source for the tab's state
        // with nothing typed.
        Single<SearchSuggestions> zipped = Single.zip((SingleSource )loadVerticalSuggestions(vertical, ""), (SingleSource )suggestionsRepo.getNowSearching(), (io.reactivex.functions.BiFunction )HistoryStateMerger.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull((Object )zipped, "Single.zip(\n            …              }\n        )");
        return zipped;
    }

    @Override
    public Single<SearchSuggestions> loadVerticalSuggestions(SuggestionTab vertical, String query) {
        Intrinsics.checkParameterIsNotNull(vertical, "vertical");
        Intrinsics.checkParameterIsNotNull(query, "query");
        // first(empty) takes only the first cookie emitted and ignores later ones. If the cookie
        // stream completes without emitting, the empty cookie is used and the request still runs.
        Single single = cookieRepo.observeStatsA().first(WebViewCookie.Companion.getEmpty()).flatMap((Function )new Function() {
            public final Single mapCookie(WebViewCookie it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Both vertical and query are captured from the enclosing call, so each
                // subscription uses the values passed to this method.
                return SearchSuggestionsInteractorImpl.this.suggestionsRepo.getSuggestions(vertical, query, it);
            }

            @Override
            public Object apply(Object object) {
                return this.mapCookie((WebViewCookie )object);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull((Object )single, "cookieRepo.getMpopCookie…ry, it)\n                }");
        return single;
    }

    @Override
    public io.reactivex.Completable submitQuery(String query) {
        Intrinsics.checkParameterIsNotNull(query, "query");
        // Both cookies and the CSRF token fall back to empty values when they are missing.
        io.reactivex.Completable result = Single.zip((SingleSource )SearchSuggestionsInteractorImpl.this.cookieRepo.observeStatsA().first(WebViewCookie.Companion.getEmpty()), (SingleSource )SearchSuggestionsInteractorImpl.this.cookieRepo.observeStatsD().first(WebViewCookie.Companion.getEmpty()), (SingleSource )SearchSuggestionsInteractorImpl.this.suggestionsRepo.observeCsrfToken().toSingle(""), (Function3 )CookiesAndCsrfTokenFactory.INSTANCE).flatMapCompletable((Function )new Function() {
            public final io.reactivex.Completable mapTokens(CookiesAndCsrfToken it) throws IOException {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Sends the query together with both cookies and the token. The returned
                // Completable is the result, so any error from deleteHistory reaches the
                // subscriber.
                return SearchSuggestionsInteractorImpl.this.suggestionsRepo.deleteHistory(query, it.getMpop(), it.getMrcu(), it.getToken());
            }

            @Override
            public Object apply(Object object) throws IOException {
                return this.mapTokens((CookiesAndCsrfToken )object);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull((Object )result, "Single.zip(\n            …mrcu, it.token)\n        }");
        return result;
    }

    /**
     * Immutable holder for the three values gathered in submitQuery. The constructor rejects null
     * for every field.
     */
    public static final class CookiesAndCsrfToken {
        private final WebViewCookie mpop;
        private final WebViewCookie mrcu;
        private final String token;

        public CookiesAndCsrfToken(WebViewCookie mpop, WebViewCookie mrcu, String token) {
            Intrinsics.checkParameterIsNotNull(mpop, "mpop");
            Intrinsics.checkParameterIsNotNull(mrcu, "mrcu");
            Intrinsics.checkParameterIsNotNull(token, "token");
            this.mpop = mpop;
            this.mrcu = mrcu;
            this.token = token;
        }

        public final WebViewCookie getMpop() {
            return this.mpop;
        }

        public final WebViewCookie getMrcu() {
            return this.mrcu;
        }

        public final String getToken() {
            return this.token;
        }

        /**
         * Two holders are equal when all three fields are equal. A holder is always equal to
         * itself.
         */
        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof CookiesAndCsrfToken) {
                    CookiesAndCsrfToken cookiesAndCsrfToken = (CookiesAndCsrfToken)other;
                    if (Intrinsics.areEqual((Object)this.mpop, (Object)cookiesAndCsrfToken.mpop) && Intrinsics.areEqual((Object)this.mrcu, (Object)cookiesAndCsrfToken.mrcu) && Intrinsics.areEqual((Object)this.token, (Object)cookiesAndCsrfToken.token)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int n = 0;
            int n2 = this.mpop != null ? this.mpop.hashCode() : 0;
            int n3 = n2 * 31 + (this.mrcu != null ? this.mrcu.hashCode() : 0);
            if (this.token != null) {
                n = this.token.hashCode();
            }
            return n3 * 31 + n;
        }

        @Override
        public String toString() {
            return "CookiesAndCsrfToken(mpop=" + this.mpop + ", mrcu=" + this.mrcu + ", token=" + this.token + ")";
        }
    }

    /**
     * Stateless combiner for the three zipped values. Its single INSTANCE is reused on every
     * submitQuery.
     */
    static final class CookiesAndCsrfTokenFactory<T1, T2, T3, R>
    implements io.reactivex.functions.Function3<WebViewCookie, WebViewCookie, String, CookiesAndCsrfToken> {
        public static final CookiesAndCsrfTokenFactory INSTANCE = new CookiesAndCsrfTokenFactory();

        CookiesAndCsrfTokenFactory() {
        }

        @Override
        public final CookiesAndCsrfToken apply(WebViewCookie mpop, WebViewCookie mrcu, String csrfToken) {
            Intrinsics.checkParameterIsNotNull(mpop, "mpop");
            Intrinsics.checkParameterIsNotNull(mrcu, "mrcu");
            Intrinsics.checkParameterIsNotNull(csrfToken, "csrfToken");
            return new CookiesAndCsrfToken(mpop, mrcu, csrfToken);
        }
    }

    /**
     * Stateless combiner used by loadVerticalState. It keeps the history result and takes only the
     * now-searching suggestions from the second result.
     */
    static final class HistoryStateMerger<T1, T2, R>
    implements io.reactivex.functions.BiFunction<SearchSuggestions, SearchSuggestions, SearchSuggestions> {
        public static final HistoryStateMerger INSTANCE = new HistoryStateMerger();

        HistoryStateMerger() {
        }

        @Override
        public final SearchSuggestions apply(SearchSuggestions history, SearchSuggestions nowSearching) {
            Intrinsics.checkParameterIsNotNull(history, "history");
            Intrinsics.checkParameterIsNotNull(nowSearching, "nowSearching");
            // Copies history and supplies nowSearching's now-searching suggestions as the only
            // non-null field argument, so the rest of history is carried over.
            return SearchSuggestions.copy$default(history, null, null, null, null, nowSearching.getNowSearchingSuggestions(), null, 47, null);
        }
    }

}
