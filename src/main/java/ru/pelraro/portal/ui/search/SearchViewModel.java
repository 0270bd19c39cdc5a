package ru.pelraro.portal.ui.search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.q;

import b.a.w;
import b.a.y;

import c.d.b.i;
import c.d.b.j;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import ru.pelraro.portal.error.EmptyErrorProcessor;
import ru.pelraro.portal.error.ErrorProcessor;
import ru.pelraro.portal.interactors.SearchUrlBuilder;
import ru.pelraro.portal.interactor.suggest.SearchSuggestionsInteractor;
import ru.pelraro.portal.model.SearchSuggestions;
import ru.pelraro.portal.presenter.ViewModelPresenter;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics2.SuggestEvents;
import ru.pelraro.portal.ui.navigation.Navigator;
import ru.pelraro.portal.ui.search.suggestions.source.SearchSuggestionItemsMapper;
import ru.pelraro.portal.ui.search.suggestions.model.HistorySearchSuggestionUi;
import ru.pelraro.portal.ui.search.suggestions.model.SearchSuggestionUi;
import ru.pelraro.portal.ui.search.suggestions.model.SimpleSearchSuggestionUi;
import ru.pelraro.portal.ui.search.suggestions.model.SiteSearchSuggestionUi;
import ru.pelraro.portal.ui.search.suggestions.model.SuggestionTab;
import ru.pelraro.portal.util.SingleEventLiveData;

/**
 * View model for the search screen. It keeps the current query and vertical, loads suggestions for
 * them, and turns a selection or submit into a search URL that is opened through the navigator.
 */
public final class SearchViewModel extends ViewModelPresenter {
    public static final Companion Companion = new Companion(null);
    
    public static final class Companion {
        private Companion() {
        }
        
        public Companion(c.d.b.g marker) {
            this();
        }
    }
    
    private final SearchSuggestionsInteractor suggestionsInteractor;
    private final SearchUrlBuilder searchUrlInteractor;
    private final EventLogger analyticsLogger;
    private final SuggestEvents eventFactory;
    /**
     * Sent with the view event on the first input focus only. onInputFocused sets it to false
     * afterwards.
     */
    private boolean historyEnabled;
    private final SearchSuggestionItemsMapper suggestionsUiMapper;
    private final Navigator navigator;
    private String query;
    /**
     * Handle of the latest suggestions request, stored by InitialLoadObserver and
     * SuggestionsLoadObserver. URL and history-removal requests never land here, so disposeRequest
     * leaves them running.
     */
    private b.a.b.c_2 requestDisposable;
    /**
     * Must be set through setVertical before setQuery, a suggestion click or a submit, because
     * every load reads it.
     */
    private SuggestionTab currentVertical;
    private final q<List<SearchSuggestionUi>> suggestionsLiveData = new q();
    private final SingleEventLiveData<String> textLiveData = new SingleEventLiveData();
    private SearchSuggestions suggestionsData = SearchSuggestions.Companion.getEmpty();
    /**
     * Texts of history items whose removal is still pending. They go to the mapper on every post.
     * Both outcomes in HistoryRemoveObserver take the text out again. Being a set, a repeated
     * removal of the same text adds it only once.
     */
    private final HashSet<String> historySet = new HashSet();
    
    /**
     * forceShowResult is true only when called from onResultClicked.
     */
    private final void loadSearchUrl(String text, boolean forceShowResult) {
        SearchUrlBuilder urlBuilder = searchUrlInteractor;
        SuggestionTab vertical = currentVertical;
        if (vertical == null) {
            i.b("currentVertical");
        }
        urlBuilder.buildSearchUrl(vertical, text, forceShowResult).a((w) new SearchUrlObserver(this));
    }
    
    private final void openUrl(String url) {
        Navigator.DefaultImpls.openWeb$default(navigator, url, false, false, null, 14, null);
    }
    
    /**
     * Releases the previous suggestions request first. The query used is the field that setQuery
     * has just stored.
     */
    private final void loadSuggestionsDelayed() {
        disposeRequest();
        // The suggestions request is chained after this 200 ms step. The whole chain's handle
        // becomes requestDisposable, so the next setQuery releases the wait as well as the
        // request.
        b.a.b_2 delay = b.a.b_2.a().a((long)200, TimeUnit.MILLISECONDS);
        SuggestionTab vertical = currentVertical;
        if (vertical == null) {
            i.b("currentVertical");
        }
        delay.a((y)suggestionsInteractor.loadVerticalSuggestions(vertical, query)).b(b.a.h.a_2.b()).a(b.a.a.b.a_2.a()).a((w)new SuggestionsLoadObserver(this));
    }
    
    /**
     * Called after every load and every history change. The query and the pending-removal set are
     * read at call time, not at load time.
     */
    private final void postSuggestions() {
        suggestionsLiveData.b(suggestionsUiMapper.mapSearchSuggestions(suggestionsData, query, (Set)historySet));
    }
    
    /**
     * The other branch of setQuery. It loads the vertical's state with no query and no 200 ms
     * step.
     */
    private final void loadDefaultSuggestions() {
        disposeRequest();
        SuggestionTab vertical = currentVertical;
        if (vertical == null) {
            i.b("currentVertical");
        }
        suggestionsInteractor.loadVerticalState(vertical).b(b.a.h.a_2.b()).a(b.a.a.b.a_2.a()).a((w)new InitialLoadObserver(this));
    }
    
    /**
     * The handle is never cleared. It is null only until the first load subscribes.
     */
    private final void disposeRequest() {
        b.a.b.c_2 disposable = requestDisposable;
        if (disposable != null) disposable.a();
    }
    
    @java.lang.Override()
    protected void a() {
        super.a();
        disposeRequest();
    }
    
    /**
     * A single check decides both whether the typing event is logged and which load runs. The
     * event is therefore logged exactly when the delayed query load starts.
     */
    public final void setQuery(java.lang.String query) {
        i.b(query, "query");
        if (!c.h.g.a((java.lang.CharSequence)query))analyticsLogger.log(eventFactory.typeAction());
        // Must be stored before loading, because the loaders and postSuggestions read the field,
        // not the argument.
        this.query = query;
        if (!c.h.g.a((java.lang.CharSequence)query))loadSuggestionsDelayed(); else loadDefaultSuggestions();
    }
    
    /**
     * Does not search. It sends the completion plus one space to the input, so "weather" becomes
     * "weather ".
     */
    public final void onCompleteSelected(SearchSuggestions.CompleteSuggestion selectedComplete) {
        i.b(selectedComplete, "selectedComplete");
        analyticsLogger.log(eventFactory.autocompleteAction());
        SingleEventLiveData liveData = textLiveData;
        java.lang.StringBuilder text = new java.lang.StringBuilder();
        text.append(selectedComplete.getTextToInsert() + ' ');
        liveData.b(text.toString());
    }
    
    /**
     * Hides the item at once, before the request completes. HistoryRemoveObserver shows it again
     * on failure or drops it from the data on success.
     */
    public final void onHistoryRemoved(HistorySearchSuggestionUi historySuggestion) {
        i.b(historySuggestion, "historySuggestion");
        historySet.add(historySuggestion.getText());
        postSuggestions();
        suggestionsInteractor.submitQuery(historySuggestion.getText()).b(b.a.h.a_2.b()).a(b.a.a.b.a_2.a()).a((b.a.d_2)new HistoryRemoveObserver(this, historySuggestion));
    }
    
    /**
     * Simple and history suggestions search by their text. Site suggestions open their own link
     * without building a search URL. Any other type is ignored and not logged.
     */
    public final void onSuggestionClicked(SearchSuggestionUi suggestion) {
        i.b(suggestion, "suggestion");
        final class SuggestTypeHandler extends j implements c.d.a.b_2 {
            SuggestTypeHandler() {
                super((int)1);
            }
            
            @java.lang.Override()
            public java.lang.Object a(java.lang.Object p1) {
                logSuggestType((SuggestEvents.SuggestType)p1);
                return c.q.a;
            }
            
            public final void logSuggestType(SuggestEvents.SuggestType suggestionType) {
                i.b(suggestionType, "suggestionType");
                SearchViewModel.this.analyticsLogger.log(SearchViewModel.this.eventFactory.suggest(suggestionType));
            }
        }final SuggestTypeHandler suggestTypeHandler = new SuggestTypeHandler();
        String text;
        if (suggestion instanceof SimpleSearchSuggestionUi) {
            SimpleSearchSuggestionUi simpleSuggestion = (SimpleSearchSuggestionUi)suggestion;
            // Logged as SIMPLE when the quick answer matches QuickEmptyAnswer.INSTANCE, otherwise
            // as QUICK_ANSWER. Either way the search uses the suggestion's text.
            suggestTypeHandler.logSuggestType(i.a(simpleSuggestion.getQuickAnswer(), SimpleSearchSuggestionUi.QuickAnswer.QuickEmptyAnswer.INSTANCE) ? SuggestEvents.SuggestType.SIMPLE : SuggestEvents.SuggestType.QUICK_ANSWER);
            text = simpleSuggestion.getText();
        } else {
            if (suggestion instanceof SiteSearchSuggestionUi) {
                suggestTypeHandler.logSuggestType(SuggestEvents.SuggestType.SITE);
                openUrl(((SiteSearchSuggestionUi)suggestion).getLinkToNavigate());
                return;
            }
            if (!(suggestion instanceof HistorySearchSuggestionUi)) {
                return;
            }
            suggestTypeHandler.logSuggestType(SuggestEvents.SuggestType.HISTORY);
            text = ((HistorySearchSuggestionUi)suggestion).getText();
        }
        loadSearchUrl(text, false);
    }
    
    /**
     * Only stores the tab. Suggestions are not reloaded until the next setQuery.
     */
    public final void setVertical(SuggestionTab vertical) {
        i.b(vertical, "vertical");
        this.currentVertical = vertical;
    }
    
    public final void onSearchSubmitted(java.lang.String text) {
        i.b(text, "text");
        analyticsLogger.log(eventFactory.search());
        loadSearchUrl(text, false);
    }
    
    /**
     * The only path that forces the result to show. It logs no event.
     */
    public final void onResultClicked(java.lang.String result) {
        i.b(result, "result");
        loadSearchUrl(result, true);
    }
    
    public final LiveData<List<SearchSuggestionUi>> getSuggestionsLiveData() {
        return (LiveData<List<SearchSuggestionUi>>)suggestionsLiveData;
    }
    
    public final LiveData<java.lang.String> getTextLiveData() {
        return (LiveData<java.lang.String>)textLiveData;
    }
    
    public final void onBackClicked() {
        navigator.goBack();
    }
    
    public final void onCloseClicked() {
        navigator.goBack();
    }
    
    /**
     * Only the first view event after construction can carry true.
     */
    public final void onInputFocused() {
        analyticsLogger.log(eventFactory.view(historyEnabled));
        historyEnabled = false;
    }
    
    public final void onVoiceClicked() {
        analyticsLogger.log(eventFactory.voiceAction());
    }
    
    public SearchViewModel(SearchSuggestionsInteractor suggestionsInteractor,
    SearchUrlBuilder searchUrlInteractor,
    EventLogger analyticsLogger,
    SuggestEvents eventFactory, boolean historyEnabled,
    SearchSuggestionItemsMapper suggestionsUiMapper,
    Navigator navigator) {
        super((ErrorProcessor)new EmptyErrorProcessor());
        
        i.b(suggestionsInteractor, "suggestionsInteractor");
        i.b(searchUrlInteractor, "searchUrlInteractor");
        i.b(analyticsLogger, "analyticsLogger");
        i.b(eventFactory, "eventFactory");
        i.b(suggestionsUiMapper, "suggestionsUiMapper");
        i.b(navigator, "navigator");
        this.suggestionsInteractor = suggestionsInteractor;
        this.searchUrlInteractor = searchUrlInteractor;
        this.analyticsLogger = analyticsLogger;
        this.eventFactory = eventFactory;
        this.historyEnabled = historyEnabled;
        this.suggestionsUiMapper = suggestionsUiMapper;
        this.navigator = navigator;
        // Starting at "" means postSuggestions never gets a null query before the first setQuery.
        this.query = "";
    }
    
    /**
     * Static bridges that let the observer classes in this package read and write the private
     * state.
     */
    public static final SearchSuggestions access$getSuggestionsData$p(SearchViewModel viewModel) {
        return viewModel.suggestionsData;
    }
    
    public static final void access$setRequestDisposable$p(SearchViewModel viewModel, b.a.b.c_2 p1) {
        viewModel.requestDisposable = p1;
    }
    
    public static final void access$navigateToUrl(SearchViewModel viewModel, java.lang.String url) {
        viewModel.openUrl(url);
    }
    
    public static final void access$setSuggestionsData$p(SearchViewModel viewModel, SearchSuggestions p1) {
        viewModel.suggestionsData = p1;
    }
    
    public static final void access$refreshSuggestions(SearchViewModel viewModel) {
        viewModel.postSuggestions();
    }
    
    public static final EventLogger access$getAnalyticsLogger$p(SearchViewModel viewModel) {
        return viewModel.analyticsLogger;
    }
    
    public static final SuggestEvents access$getEventFactory$p(SearchViewModel viewModel) {
        return viewModel.eventFactory;
    }
    
    public static final HashSet access$getHistorySet$p(SearchViewModel viewModel) {
        return viewModel.historySet;
    }
}
