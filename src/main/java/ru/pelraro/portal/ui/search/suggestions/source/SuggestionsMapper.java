/*
 * Converts API payloads into the SearchSuggestions domain model. Its constructor takes the simple,
 * history, complete, site and now-searching lists plus a CSRF token, in that order.
 * fromNowSearching fills only the now-searching texts, while fromApiResponse fills the other four
 * lists and the token from a full response. Absent optional data becomes empty strings or empty
 * lists here, so later blank checks on rich data see "" rather than null.
 */
package ru.pelraro.portal.ui.search.suggestions.source;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import ru.pelraro.portal.remote.HostProvider;
import ru.pelraro.portal.data.favorites.UrlResolver;
import ru.pelraro.portal.model.SearchSuggestions;
import ru.pelraro.portal.ui.search.suggestions.model.NowSearchingSuggestionApi;
import ru.pelraro.portal.ui.search.suggestions.model.SuggestionsApiResponse;

public final class SuggestionsMapper {
    /**
     * Resolves relative weather icon references against the suggest host.
     */
    private final UrlResolver relativeReferencesFormatter;
    private final HostProvider suggestsHostProvider;

    public SuggestionsMapper(UrlResolver relativeReferencesFormatter, HostProvider suggestsHostProvider) {
        this.relativeReferencesFormatter = relativeReferencesFormatter;
        this.suggestsHostProvider = suggestsHostProvider;
    }

    // подсказки, в которых только поисковый текст
    public SearchSuggestions fromNowSearching(List<NowSearchingSuggestionApi> nowSearching) {
        Iterable<NowSearchingSuggestionApi> nowSearchingIterable = nowSearching;
        Collection destinationNowSearching = (Collection) new ArrayList(CollectionsKt.collectionSizeOrDefault(nowSearchingIterable, 10));
        for (NowSearchingSuggestionApi nowSearchingItem : nowSearchingIterable) {
            destinationNowSearching.add(nowSearchingItem.getText());
        }
        List list = (List) destinationNowSearching;

        // Only the fifth argument, the now-searching texts, is filled; the other lists are empty
        // and the token is "".
        return new SearchSuggestions(CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), list, "");

    }

    // полные поисковые подсказки, которые мы получаем при запросе на сервер
    public SearchSuggestions fromApiResponse(SuggestionsApiResponse suggestionsApiResponse) throws URISyntaxException {

        // The simple and site lists are used without a null check, unlike history and complete, so
        // the response must carry them non-null.
        Iterable<SuggestionsApiResponse.SimpleSearchSuggestionApi> simpleSuggestionsIterable = suggestionsApiResponse.getSimpleSuggestions();
        Collection destinationSimpleSuggestions = (Collection) new ArrayList(CollectionsKt.collectionSizeOrDefault(simpleSuggestionsIterable, 10));
        Iterator<SuggestionsApiResponse.SimpleSearchSuggestionApi> simpleSuggestionsIterator = simpleSuggestionsIterable.iterator();

        while (simpleSuggestionsIterator.hasNext()) {
            SuggestionsApiResponse.SimpleSearchSuggestionApi currentSimpleSuggestion = simpleSuggestionsIterator.next();
            SuggestionsApiResponse.RichDataApi richApi = currentSimpleSuggestion.getRichData();

            String source;
            // Each rich field falls back to "" both when the whole rich data object is missing and
            // when that single field is null.
            if (richApi == null || (source = richApi.getSource()) == null) {
                source = "";
            }
            String name;
            if (richApi == null || (name = richApi.getName()) == null) {
                name = "";
            }
            String value;
            if (richApi == null || (value = richApi.getValue()) == null) {
                value = "";
            }
            String weatherTemperature;
            if (richApi == null || (weatherTemperature = richApi.getWeatherTemperature()) == null) {
                weatherTemperature = "";
            }
            // относительная ссылка на иконку погоды дополняется хостом подсказок
            String weatherIconUrl;
            String resolvedWeatherIconUrl;
            // The short-circuit keeps resolve from being called for a missing URL, and a null
            // result from resolve also becomes "". The host is read again for each suggestion and
            // serves as the base for resolve.
            if (richApi == null || (weatherIconUrl = richApi.getWeatherIconUrl()) == null
                    || (resolvedWeatherIconUrl = relativeReferencesFormatter.resolve(weatherIconUrl, suggestsHostProvider.getHost())) == null) {
                resolvedWeatherIconUrl = "";
            }
            String answer;
            if (richApi == null || (answer = richApi.getAnswer()) == null) {
                answer = "";
            }

            //создаем новую простую поисковую подсказку
            SearchSuggestions.RichData followingSimpleSuggestion = new SearchSuggestions.RichData(source, name, value, weatherTemperature, resolvedWeatherIconUrl, answer);

            // The suggestion text is copied as-is; only the rich data is normalized.
            destinationSimpleSuggestions.add(new SearchSuggestions.SimpleSuggestion(currentSimpleSuggestion.getText(), followingSimpleSuggestion));
        }

        List stringsSimpleSearchSuggestion = (List) destinationSimpleSuggestions;
        // These start as null so that absent lists can be detected below and replaced with empty
        // lists.
        List stringsHistorySearchSuggestion = null;
        List stringsCompleteSearchSuggestion = null;

        List<SuggestionsApiResponse.HistorySearchSuggestionApi> historySuggestionsApi;
        // A null history list becomes an empty list below; each entry is reduced to its text,
        // keeping order.
        if ((historySuggestionsApi = suggestionsApiResponse.getHistorySuggestions()) != null) {
            //мапим в стринги

            Iterable<SuggestionsApiResponse.HistorySearchSuggestionApi> historyIterator = historySuggestionsApi;
            Collection destinationHistoryIterator = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(historyIterator, 10)));
            Iterator<SuggestionsApiResponse.HistorySearchSuggestionApi> historyApiIterator = historyIterator.iterator();

            while (historyApiIterator.hasNext()) {
                SuggestionsApiResponse.HistorySearchSuggestionApi currentHistoryItem = historyApiIterator.next();
                String text = currentHistoryItem.getText();
                destinationHistoryIterator.add(text);
            }

            stringsHistorySearchSuggestion = (List) destinationHistoryIterator;
        }

        if (stringsHistorySearchSuggestion == null) {
            stringsHistorySearchSuggestion = CollectionsKt.emptyList();
        }

        Iterable<SuggestionsApiResponse.SiteSearchSuggestionApi> sitesSuggestions = suggestionsApiResponse.getSitesSuggestions();
        Collection destinationSitesSuggestions = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(sitesSuggestions, 10)));
        Iterator<SuggestionsApiResponse.SiteSearchSuggestionApi> siteSuggestionsIterator = sitesSuggestions.iterator();

        while (siteSuggestionsIterator.hasNext()) {
            SuggestionsApiResponse.SiteSearchSuggestionApi currentSiteSuggestion = siteSuggestionsIterator.next();
            // The go link, display link and description pass positionally into the site model.
            // SearchSuggestionItemsMapper reads them back as link to navigate, link to show and
            // text.
            SearchSuggestions.SiteSuggestion newSiteSuggestion = new SearchSuggestions.SiteSuggestion(currentSiteSuggestion.getGoLink(), currentSiteSuggestion.getLink(), currentSiteSuggestion.getDescription());

            destinationSitesSuggestions.add(newSiteSuggestion);
        }

        List stringsSitesSuggestions = (List) destinationSitesSuggestions;

        List<SuggestionsApiResponse.CompleteSearchSuggestionApi> completeSuggestionsApi;
        // A null complete list likewise ends up empty; each entry keeps both its display text and
        // its text to insert.
        if ((completeSuggestionsApi = suggestionsApiResponse.getCompleteSuggestions()) != null) {

            Iterable<SuggestionsApiResponse.CompleteSearchSuggestionApi> completeIterator = completeSuggestionsApi;
            Collection destinationCompleteIterator = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(completeIterator, 10)));
            Iterator<SuggestionsApiResponse.CompleteSearchSuggestionApi> completeIteratorApi = completeIterator.iterator();

            while (completeIteratorApi.hasNext()) {
                SuggestionsApiResponse.CompleteSearchSuggestionApi currentCompleteItem = completeIteratorApi.next();
                SearchSuggestions.CompleteSuggestion completeSuggestion = new SearchSuggestions.CompleteSuggestion(currentCompleteItem.getTextToDisplay(), currentCompleteItem.getTextToInsert());

                destinationCompleteIterator.add(completeSuggestion);
            }

            stringsCompleteSearchSuggestion = (List) destinationCompleteIterator;
        }
        if (stringsCompleteSearchSuggestion == null) {
            stringsCompleteSearchSuggestion = CollectionsKt.emptyList();
        }
        String csrfToken;

        // Now-searching is always empty on this path, so SearchSuggestionItemsMapper uses its full
        // layout for these results; a null token becomes "".
        SearchSuggestions searchSuggestions = new SearchSuggestions(stringsSimpleSearchSuggestion, stringsHistorySearchSuggestion, stringsCompleteSearchSuggestion, stringsSitesSuggestions, CollectionsKt.emptyList(), ((csrfToken = suggestionsApiResponse.getCsrfToken()) == null) ? "" : csrfToken);

        return searchSuggestions;
    }

}
