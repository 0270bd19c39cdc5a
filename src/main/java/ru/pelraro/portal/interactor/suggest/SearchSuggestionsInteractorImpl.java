package ru.pelraro.portal.interactor.suggest;

import b.a.d.f;
import b.a.d.g;
import b.a.u;
import b.a.y;

import c.d.b.i;

import java.io.IOException;

import ru.pelraro.portal.data.cookies.WebViewCookie;
import ru.pelraro.portal.model.NavigSuggestion;
import ru.pelraro.portal.model.SearchSuggestions;
import ru.pelraro.portal.repository.StatsRepository;
import ru.pelraro.portal.ui.search.suggestions.source.SuggestionsSource;
import ru.pelraro.portal.ui.search.suggestions.model.SuggestionTab;

/**
 * Joins suggestion requests with stored cookies and a CSRF token from the stats and suggestions
 * repositories.
 */
public final class SearchSuggestionsInteractorImpl implements SearchSuggestionsInteractor {

    private final SuggestionsSource suggestionsRepo;
    private final StatsRepository cookieRepo;

    public SearchSuggestionsInteractorImpl(SuggestionsSource suggestionsRepo, StatsRepository cookieRepo) {
        i.b(suggestionsRepo, "suggestionsRepo");
        i.b(cookieRepo, "cookieRepo");
        this.suggestionsRepo = suggestionsRepo;
        this.cookieRepo = cookieRepo;
    }

    @Override
    public u<NavigSuggestion> loadSuggestions(String query) {
        i.b(query, "query");
        return suggestionsRepo.getNavigSuggestions(query);
    }

    @Override
    public u<SearchSuggestions> loadVerticalState(SuggestionTab vertical) {
        i.b(vertical, "vertical");
        // The empty query asks for the tab's history-state suggestions. HistoryStateMerger then
        // keeps that result and only takes the now-searching list from getNowSearching.
        u<SearchSuggestions> zipped = u.a((y )loadVerticalSuggestions(vertical, ""), (y )suggestionsRepo.getNowSearching(), (b.a.d.b_2 )HistoryStateMerger.INSTANCE);
        i.a((Object )zipped, "Single.zip(\n            …              }\n        )");
        return zipped;
    }

    @Override
    public u<SearchSuggestions> loadVerticalSuggestions(SuggestionTab vertical, String query) {
        i.b(vertical, "vertical");
        i.b(query, "query");
        // The cookie passed to getSuggestions comes from observeStatsA, with WebViewCookie's empty
        // value as the default, as in submitQuery.
        u single = cookieRepo.observeStatsA().b(WebViewCookie.Companion.getEmpty()).a((f )new f() {
            public final u mapCookie(WebViewCookie it) {
                i.b(it, "it");
                // vertical and query are the method parameters captured by this callback, so each
                // call builds its own request.
                return SearchSuggestionsInteractorImpl.this.suggestionsRepo.getSuggestions(vertical, query, it);
            }

            @Override
            public Object b(Object object) {
                return this.mapCookie((WebViewCookie )object);
            }
        });
        i.a((Object )single, "cookieRepo.getMpopCookie…ry, it)\n                }");
        return single;
    }

    /**
     * The returned b_2 is the one deleteHistory builds from the query, both cookies and the CSRF
     * token.
     */
    @Override
    public b.a.b_2 submitQuery(String query) {
        i.b(query, "query");
        // Both cookies and the CSRF token fall back to empty values when they are missing.
        b.a.b_2 result = u.a((y )SearchSuggestionsInteractorImpl.this.cookieRepo.observeStatsA().b(WebViewCookie.Companion.getEmpty()), (y )SearchSuggestionsInteractorImpl.this.cookieRepo.observeStatsD().b(WebViewCookie.Companion.getEmpty()), (y )SearchSuggestionsInteractorImpl.this.suggestionsRepo.observeCsrfToken().b(""), (g )CookiesAndCsrfTokenFactory.INSTANCE).d((f )new f() {
            // Fields follow the source order above: observeStatsA becomes mpop, observeStatsD
            // becomes mrcu, and the CSRF token comes last. Reordering the sources swaps what
            // deleteHistory receives.
            public final b.a.b_2 mapTokens(CookiesAndCsrfToken it) throws IOException {
                i.b(it, "it");
                return SearchSuggestionsInteractorImpl.this.suggestionsRepo.deleteHistory(query, it.getMpop(), it.getMrcu(), it.getToken());
            }

            @Override
            public Object b(Object object) throws IOException {
                return this.mapTokens((CookiesAndCsrfToken )object);
            }
        });
        i.a((Object )result, "Single.zip(\n            …mrcu, it.token)\n        }");
        return result;
    }

    /**
     * Value holder for one deleteHistory call. With the defaults above, token can be an empty
     * string and either cookie can be the empty WebViewCookie.
     */
    public static final class CookiesAndCsrfToken {
        private final WebViewCookie mpop;
        private final WebViewCookie mrcu;
        private final String token;

        public CookiesAndCsrfToken(WebViewCookie mpop, WebViewCookie mrcu, String token) {
            i.b(mpop, "mpop");
            i.b(mrcu, "mrcu");
            i.b(token, "token");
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

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof CookiesAndCsrfToken) {
                    CookiesAndCsrfToken cookiesAndCsrfToken = (CookiesAndCsrfToken)other;
                    if (i.a((Object)this.mpop, (Object)cookiesAndCsrfToken.mpop) && i.a((Object)this.mrcu, (Object)cookiesAndCsrfToken.mrcu) && i.a((Object)this.token, (Object)cookiesAndCsrfToken.token)) {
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
     * Stateless shared instance. Its parameter order (mpop, mrcu, csrfToken) must match the order
     * of the sources passed in submitQuery.
     */
    static final class CookiesAndCsrfTokenFactory<T1, T2, T3, R>
    implements g<WebViewCookie, WebViewCookie, String, CookiesAndCsrfToken> {
        public static final CookiesAndCsrfTokenFactory INSTANCE = new CookiesAndCsrfTokenFactory();

        CookiesAndCsrfTokenFactory() {
        }

        @Override
        public final CookiesAndCsrfToken a(WebViewCookie mpop, WebViewCookie mrcu, String csrfToken) {
            i.b(mpop, "mpop");
            i.b(mrcu, "mrcu");
            i.b(csrfToken, "csrfToken");
            return new CookiesAndCsrfToken(mpop, mrcu, csrfToken);
        }
    }

    /**
     * Stateless shared instance that merges the history result with the now-searching result for
     * loadVerticalState.
     */
    static final class HistoryStateMerger<T1, T2, R>
    implements b.a.d.b_2<SearchSuggestions, SearchSuggestions, SearchSuggestions> {
        public static final HistoryStateMerger INSTANCE = new HistoryStateMerger();

        HistoryStateMerger() {
        }

        @Override
        public final SearchSuggestions a(SearchSuggestions history, SearchSuggestions nowSearching) {
            i.b(history, "history");
            i.b(nowSearching, "nowSearching");
            // Mask 47 = 0b101111 keeps every field of history except the fifth, which takes
            // nowSearching's now-searching suggestions instead.
            return SearchSuggestions.copy$default(history, null, null, null, null, nowSearching.getNowSearchingSuggestions(), null, 47, null);
        }
    }

}
