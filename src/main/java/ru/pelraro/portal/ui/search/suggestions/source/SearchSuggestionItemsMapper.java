/*
 * Converts domain SearchSuggestions into the ordered list of UI items shown for suggestions.
 * mapSearchSuggestions picks one of two layouts. When now-searching entries exist, it builds
 * history, a separator and those entries. Otherwise it builds highlighted simple, history,
 * complete and site items. Highlight ranges come from matching each query word against the item
 * text, and each simple item gets a quick-answer header chosen from its rich data. History items
 * are flagged from the set of texts that are pending deletion.
 */
package ru.pelraro.portal.ui.search.suggestions.source;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import ru.pelraro.portal.model.SearchSuggestions;
import ru.pelraro.portal.ui.search.suggestions.model.BoldTextCoordinates;
import ru.pelraro.portal.ui.search.suggestions.model.CompleteSearchSuggestionUi;
import ru.pelraro.portal.ui.search.suggestions.model.EmptySearchSuggestionUi;
import ru.pelraro.portal.ui.search.suggestions.model.HistorySearchSuggestionUi;
import ru.pelraro.portal.ui.search.suggestions.model.SearchSuggestionUi;
import ru.pelraro.portal.ui.search.suggestions.model.SimpleSearchSuggestionUi;
import ru.pelraro.portal.ui.search.suggestions.model.SiteSearchSuggestionUi;

//маппим из полученных данных в наши данные
public final class SearchSuggestionItemsMapper {

    public final List<SearchSuggestionUi> mapSearchSuggestions(SearchSuggestions searchSuggestions, String currentQuery, Set<String> historyItemsToBeDeleted) {
        // Any now-searching entry switches to the idle layout, which ignores currentQuery and the
        // simple, complete and site lists.
        if (!searchSuggestions.getNowSearchingSuggestions().isEmpty()) {
            return this.buildSuggestionItems(searchSuggestions, historyItemsToBeDeleted);
        }

        Iterable<SearchSuggestions.SimpleSuggestion> simpleSuggestions = searchSuggestions.getSimpleSuggestions();
        // collectionSizeOrDefault presizes to the iterable's size when it is a Collection and to
        // 10 otherwise; the same pattern repeats below.
        Collection simpleDestination = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(simpleSuggestions, 10)));
        for (SearchSuggestions.SimpleSuggestion it : simpleSuggestions) {
            List<BoldTextCoordinates> highlightRanges = this.findHighlightRanges(it.getText(), currentQuery);
            simpleDestination.add(new SimpleSearchSuggestionUi(it.getText(), highlightRanges, this.toSuggestionHeader(it.getRichData())));
        }
        List simpleItems = (List) simpleDestination;

        //делаем преобразование стрингов в сложные варианты, запоминаем с какими буквами совпадает пользователь
        Iterable<String> historySuggestions = searchSuggestions.getHistorySuggestions();
        Collection historyDestination = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(historySuggestions, 10)));
        for (String it : historySuggestions) {
            List<BoldTextCoordinates> highlightRanges = this.findHighlightRanges(it, currentQuery);
            // The deletion flag comes from an exact, case-sensitive set lookup of the history
            // text.
            historyDestination.add(new HistorySearchSuggestionUi(it, highlightRanges, historyItemsToBeDeleted.contains(it)));
        }
        List historyItems = (List) historyDestination;

        // Built every time, but added only when its completes list is non-empty.
        CompleteSearchSuggestionUi completeItem = new CompleteSearchSuggestionUi(searchSuggestions.getCompleteSuggestions());

        Iterable<SearchSuggestions.SiteSuggestion> sitesSuggestions = searchSuggestions.getSitesSuggestions();
        Collection sitesDestination = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(sitesSuggestions, 10)));
        for (SearchSuggestions.SiteSuggestion site : sitesSuggestions) {
            sitesDestination.add(new SiteSearchSuggestionUi(site.getLinkToNavigate(), site.getLinkToShow(), site.getText()));
        }
        List sitesItems = (List) sitesDestination;

        // Final order is the complete block (if any), then history, sites and simple suggestions
        // last; for example, two history items and one site with no completes give [h1, h2, s1,
        // simple...].
        ArrayList<SearchSuggestionUi> items = new ArrayList<>();
        if (!completeItem.getCompletes().isEmpty()) {
            items.add(completeItem);
        }
        items.addAll((Collection) historyItems);
        items.addAll((Collection) sitesItems);
        //в последнюю очередь добавляем простые подсказки
        items.addAll((Collection) simpleItems);
        return (List) items;
    }

    // история, разделитель и подсказки «сейчас ищут»
    private List<SearchSuggestionUi> buildSuggestionItems(SearchSuggestions searchSuggestions, Set<String> historyItemsToBeDeleted) {

        Iterable<String> historySuggestions = searchSuggestions.getHistorySuggestions();
        Collection historyDestination = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(historySuggestions, 10)));
        for (String it : historySuggestions) {
            // No highlight ranges here, because this layout has no query to match.
            SearchSuggestionUi historyItem = (SearchSuggestionUi) (new HistorySearchSuggestionUi(it, CollectionsKt.emptyList(), historyItemsToBeDeleted.contains(it)));
            historyDestination.add(historyItem);
        }
        List historyItems = (List) historyDestination;

        Iterable<String> nowSearchingSuggestions = searchSuggestions.getNowSearchingSuggestions();
        Collection nowSearchingDestination = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(nowSearchingSuggestions, 10)));
        for (String it : nowSearchingSuggestions) {
            // Now-searching entries reuse the simple item type, with an empty quick answer and no
            // highlights.
            SearchSuggestionUi nowSearchingItem = (SearchSuggestionUi) (new SimpleSearchSuggestionUi(it, CollectionsKt.emptyList(), (SimpleSearchSuggestionUi.QuickAnswer) SimpleSearchSuggestionUi.QuickAnswer.QuickEmptyAnswer.INSTANCE));
            nowSearchingDestination.add(nowSearchingItem);
        }
        List nowSearchingItems = (List) nowSearchingDestination;

        ArrayList<SearchSuggestionUi> items = new ArrayList<>();
        items.addAll((Collection) historyItems);
        // The separator is added even when history is empty, so the list then starts with it.
        items.add((SearchSuggestionUi) EmptySearchSuggestionUi.INSTANCE);
        items.addAll((Collection) nowSearchingItems);
        return (List) items;
    }

    /**
     * Splits the query on single spaces with no limit and, for each word, records only its first
     * case-sensitive occurrence as start and start plus length. Example: text "weather moscow"
     * with query "moscow wea" gives (8,14) then (0,3), in query order, unsorted and possibly
     * overlapping. An empty word, from an empty query or from doubled spaces, matches at 0 and
     * yields (0,0).
     */
    private List<BoldTextCoordinates> findHighlightRanges(String text, String query) {
        List<String> queryWords = StringsKt.split((CharSequence) query, new String[]{" "}, false, 0);
        ArrayList<BoldTextCoordinates> highlightRanges = new ArrayList<>();

        for (String it : queryWords) {
            CharSequence textSequence = (CharSequence) text;
            if (StringsKt.contains(textSequence, (CharSequence) it, false)) {
                int startIndex = StringsKt.indexOf(textSequence, it, 0, false);
                highlightRanges.add(new BoldTextCoordinates(startIndex, it.length() + startIndex));
            }
        }
        return (List) highlightRanges;
    }

    /**
     * Picks the first quick answer whose fields are all non-blank, in this priority: currency
     * (source, name, value), value (name, value), weather (temperature, icon URL), fact (answer),
     * and otherwise the empty answer. Example: a blank source with name "USD" and value "90" gives
     * a value answer. SuggestionsMapper fills absent fields with empty strings, which count as
     * blank.
     */
    private SimpleSearchSuggestionUi.QuickAnswer toSuggestionHeader(SearchSuggestions.RichData richData) {
        Object quickAnswer;
        if (!StringsKt.isBlank((CharSequence) richData.getSource()) && !StringsKt.isBlank((CharSequence) richData.getName()) && !StringsKt.isBlank((CharSequence) richData.getValue())) {
            quickAnswer = new SimpleSearchSuggestionUi.QuickAnswer.QuickCurrencyAnswer(richData.getSource(), richData.getName(), richData.getValue());
        } else if (!StringsKt.isBlank((CharSequence) richData.getName()) && !StringsKt.isBlank((CharSequence) richData.getValue())) {
            quickAnswer = new SimpleSearchSuggestionUi.QuickAnswer.QuickValueAnswer(richData.getName(), richData.getValue());
        } else if (!StringsKt.isBlank((CharSequence) richData.getWeatherTemperature()) && !StringsKt.isBlank((CharSequence) richData.getWeatherIconUrl())) {
            quickAnswer = new SimpleSearchSuggestionUi.QuickAnswer.QuickWeatherAnswer(richData.getWeatherTemperature(), richData.getWeatherIconUrl());
        } else {
            if (StringsKt.isBlank((CharSequence) richData.getAnswer())) {
                return (SimpleSearchSuggestionUi.QuickAnswer) SimpleSearchSuggestionUi.QuickAnswer.QuickEmptyAnswer.INSTANCE;
            }

            quickAnswer = new SimpleSearchSuggestionUi.QuickAnswer.QuickFactAnswer(richData.getAnswer());
        }

        return (SimpleSearchSuggestionUi.QuickAnswer) quickAnswer;
    }


}
