/*
 * Drives the search screen: the view reports typing, focus, clicks and removals, and the model
 * turns them into analytics events, suggestion loads and navigation. Loads run on the io scheduler
 * and deliver on the main thread to the observer classes of this package. Those observers write
 * back into suggestionsData and the history set through the static access$ methods, then call
 * postSuggestions. Only one suggestion load is tracked at a time in requestDisposable, and each
 * new load disposes the previous one. setVertical must be called before any load or URL build, or
 * those calls throw.
 */
package ru.pelraro.portal.ui.search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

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

public final class SearchViewModel extends ViewModelPresenter {
    public static final Companion Companion = new Companion(null);
    
    public static final class Companion {
        private Companion() {
        }
        
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
    
    private final SearchSuggestionsInteractor suggestionsInteractor;
    private final SearchUrlBuilder searchUrlInteractor;
    private final EventLogger analyticsLogger;
    private final SuggestEvents eventFactory;
    /**
     * Reported with the first focus event, then cleared by onInputFocused.
     */
    private boolean historyEnabled;
    private final SearchSuggestionItemsMapper suggestionsUiMapper;
    private final Navigator navigator;
    /**
     * Starts empty and is replaced by setQuery; postSuggestions hands it to the mapper together
     * with the data.
     */
    private String query;
    /**
     * Set by the load observers' onSubscribe; only the latest suggestion load is kept, so only
     * that one can be disposed.
     */
    private io.reactivex.disposables.Disposable requestDisposable;
    /**
     * Stays null until setVertical runs; every load reads it and throws the uninitialized-property
     * exception while it is null.
     */
    private SuggestionTab currentVertical;
    private final MutableLiveData<List<SearchSuggestionUi>> suggestionsLiveData = new MutableLiveData();
    private final SingleEventLiveData<String> textLiveData = new SingleEventLiveData();
    /**
     * Holds the last loaded data, starting from the empty instance, so a repost before any load
     * still has data to map.
     */
    private SearchSuggestions suggestionsData = SearchSuggestions.Companion.getEmpty();
    /**
     * Texts of history entries whose removal request is in flight: onHistoryRemoved adds one, and
     * HistoryRemoveObserver removes it on success or failure. Being a HashSet, removing the same
     * text twice while pending keeps one copy.
     */
    private final HashSet<String> historySet = new HashSet();
    
    /**
     * Builds the search URL for text in the current vertical and lets SearchUrlObserver open it;
     * onResultClicked is the only caller passing forceShowResult as true.
     */
    private final void loadSearchUrl(String text, boolean forceShowResult) {
        SearchUrlBuilder urlBuilder = searchUrlInteractor;
        SuggestionTab vertical = currentVertical;
        if (vertical == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentVertical");
        }
        urlBuilder.buildSearchUrl(vertical, text, forceShowResult).subscribe((SingleObserver) new SearchUrlObserver(this));
    }
    
    /**
     * Shared by site suggestions, which open their own link, and by SearchUrlObserver, which opens
     * built search URLs.
     */
    private final void openUrl(String url) {
        Navigator.DefaultImpls.openWeb$default(navigator, url, false, false, null, 14, null);
    }
    
    private final void loadSuggestionsDelayed() {
        // Disposing first means a new character cancels the pending load: typing a and then b
        // within 200 ms leaves only the request for ab.
        disposeRequest();
        io.reactivex.Completable delay = io.reactivex.Completable.complete().delay((long)200, TimeUnit.MILLISECONDS);
        SuggestionTab vertical = currentVertical;
        if (vertical == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentVertical");
        }
        // loadVerticalSuggestions is called now with the query as it stands at this moment, but
        // the returned Single is only subscribed after the delay completes.
        delay.andThen((SingleSource)suggestionsInteractor.loadVerticalSuggestions(vertical, query)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((SingleObserver)new SuggestionsLoadObserver(this));
    }
    
    /**
     * Maps the current data, query and history set into UI items and sets them with setValue,
     * which LiveData requires on the main thread; the load and removal observers all end here.
     */
    private final void postSuggestions() {
        suggestionsLiveData.setValue(suggestionsUiMapper.mapSearchSuggestions(suggestionsData, query, (Set)historySet));
    }
    
    /**
     * Used for a blank query: cancels any typed-query load and asks for the vertical's default
     * state, which InitialLoadObserver stores in full.
     */
    private final void loadDefaultSuggestions() {
        disposeRequest();
        SuggestionTab vertical = currentVertical;
        if (vertical == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentVertical");
        }
        suggestionsInteractor.loadVerticalState(vertical).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((SingleObserver)new InitialLoadObserver(this));
    }
    
    /**
     * A null field, before any load has started, is skipped.
     */
    private final void disposeRequest() {
        io.reactivex.disposables.Disposable disposable = requestDisposable;
        if (disposable != null) disposable.dispose();
    }
    
    @java.lang.Override()
    protected void onCleared() {
        // Disposing on clear stops a pending load from writing into a model that is gone.
        super.onCleared();
        disposeRequest();
    }
    
    /**
     * Whitespace-only text counts as blank: "  " skips the typing event and reloads the default
     * suggestions, while "a" logs the event and starts the delayed load.
     */
    public final void setQuery(java.lang.String query) {
        Intrinsics.checkParameterIsNotNull(query, "query");
        if (!kotlin.text.StringsKt.isBlank((CharSequence) query))analyticsLogger.log(eventFactory.typeAction());
        // Stored before loading because loadSuggestionsDelayed and postSuggestions read the field,
        // not the argument.
        this.query = query;
        if (!kotlin.text.StringsKt.isBlank((CharSequence) query))loadSuggestionsDelayed(); else loadDefaultSuggestions();
    }
    
    /**
     * Emits the completion text followed by one space, so a completion whose text to insert is
     * "weather" sends "weather "; nothing is loaded here.
     */
    public final void onCompleteSelected(SearchSuggestions.CompleteSuggestion selectedComplete) {
        Intrinsics.checkParameterIsNotNull(selectedComplete, "selectedComplete");
        analyticsLogger.log(eventFactory.autocompleteAction());
        SingleEventLiveData liveData = textLiveData;
        java.lang.StringBuilder text = new java.lang.StringBuilder();
        text.append(selectedComplete.getTextToInsert() + ' ');
        liveData.setValue(text.toString());
    }
    
    /**
     * Updates the list at once by adding the entry's text to the history set and reposting, then
     * sends the request through submitQuery; HistoryRemoveObserver settles the set when the
     * request ends.
     */
    public final void onHistoryRemoved(HistorySearchSuggestionUi historySuggestion) {
        Intrinsics.checkParameterIsNotNull(historySuggestion, "historySuggestion");
        historySet.add(historySuggestion.getText());
        postSuggestions();
        suggestionsInteractor.submitQuery(historySuggestion.getText()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.CompletableObserver)new HistoryRemoveObserver(this, historySuggestion));
    }
    
    public final void onSuggestionClicked(SearchSuggestionUi suggestion) {
        Intrinsics.checkParameterIsNotNull(suggestion, "suggestion");
        // Local Function1 that turns a suggestion type into an analytics event; each handled
        // branch below logs exactly one.
        final class SuggestTypeHandler extends Lambda implements kotlin.jvm.functions.Function1 {
            SuggestTypeHandler() {
                super((int)1);
            }
            
            @java.lang.Override()
            public java.lang.Object invoke(java.lang.Object p1) {
                logSuggestType((SuggestEvents.SuggestType)p1);
                return kotlin.Unit.INSTANCE;
            }
            
            public final void logSuggestType(SuggestEvents.SuggestType suggestionType) {
                Intrinsics.checkParameterIsNotNull(suggestionType, "suggestionType");
                SearchViewModel.this.analyticsLogger.log(SearchViewModel.this.eventFactory.suggest(suggestionType));
            }
        }final SuggestTypeHandler suggestTypeHandler = new SuggestTypeHandler();
        String text;
        if (suggestion instanceof SimpleSearchSuggestionUi) {
            SimpleSearchSuggestionUi simpleSuggestion = (SimpleSearchSuggestionUi)suggestion;
            // A suggestion whose quick answer is the QuickEmptyAnswer instance counts as simple,
            // and any other quick answer is logged as a quick answer; both go on to search the
            // same text.
            suggestTypeHandler.logSuggestType(Intrinsics.areEqual(simpleSuggestion.getQuickAnswer(), SimpleSearchSuggestionUi.QuickAnswer.QuickEmptyAnswer.INSTANCE) ? SuggestEvents.SuggestType.SIMPLE : SuggestEvents.SuggestType.QUICK_ANSWER);
            text = simpleSuggestion.getText();
        } else {
            // Site suggestions skip URL building and open their own link.
            if (suggestion instanceof SiteSearchSuggestionUi) {
                suggestTypeHandler.logSuggestType(SuggestEvents.SuggestType.SITE);
                openUrl(((SiteSearchSuggestionUi)suggestion).getLinkToNavigate());
                return;
            }
            // Any other suggestion type is ignored without an analytics event.
            if (!(suggestion instanceof HistorySearchSuggestionUi)) {
                return;
            }
            suggestTypeHandler.logSuggestType(SuggestEvents.SuggestType.HISTORY);
            text = ((HistorySearchSuggestionUi)suggestion).getText();
        }
        // Reached only for simple and history suggestions.
        loadSearchUrl(text, false);
    }
    
    /**
     * Must run before setQuery, onSuggestionClicked, onSearchSubmitted or onResultClicked, since
     * each of those can read currentVertical.
     */
    public final void setVertical(SuggestionTab vertical) {
        Intrinsics.checkParameterIsNotNull(vertical, "vertical");
        this.currentVertical = vertical;
    }
    
    public final void onSearchSubmitted(java.lang.String text) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        analyticsLogger.log(eventFactory.search());
        loadSearchUrl(text, false);
    }
    
    public final void onResultClicked(java.lang.String result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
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
     * Logs the view event with the current flag and then clears it, so a model built with
     * historyEnabled true reports true on the first focus and false on every later one.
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
        // Passes an EmptyErrorProcessor to the base presenter instead of taking one as a
        // parameter.
        super((ErrorProcessor)new EmptyErrorProcessor());
        
        Intrinsics.checkParameterIsNotNull(suggestionsInteractor, "suggestionsInteractor");
        Intrinsics.checkParameterIsNotNull(searchUrlInteractor, "searchUrlInteractor");
        Intrinsics.checkParameterIsNotNull(analyticsLogger, "analyticsLogger");
        Intrinsics.checkParameterIsNotNull(eventFactory, "eventFactory");
        Intrinsics.checkParameterIsNotNull(suggestionsUiMapper, "suggestionsUiMapper");
        Intrinsics.checkParameterIsNotNull(navigator, "navigator");
        this.suggestionsInteractor = suggestionsInteractor;
        this.searchUrlInteractor = searchUrlInteractor;
        this.analyticsLogger = analyticsLogger;
        this.eventFactory = eventFactory;
        this.historyEnabled = historyEnabled;
        this.suggestionsUiMapper = suggestionsUiMapper;
        this.navigator = navigator;
        this.query = "";
    }
    
    /**
     * The static access$ methods give the observer classes of this package the model's private
     * state; they add no checks of their own.
     */
    public static final SearchSuggestions access$getSuggestionsData$p(SearchViewModel viewModel) {
        return viewModel.suggestionsData;
    }
    
    public static final void access$setRequestDisposable$p(SearchViewModel viewModel, io.reactivex.disposables.Disposable p1) {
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
