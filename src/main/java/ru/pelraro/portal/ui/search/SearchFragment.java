/*
 * Runs a search screen: a text box, a button that switches between a microphone icon and a clear
 * icon, and a list of suggestions. onActivityCreated builds a SearchViewModel from the widget
 * flag, wires the box, button, list and insets, then subscribes to live data. Each edit goes to
 * the view model through setQuery, and the view model sends suggestions and box text back through
 * live data. A view model held by the activity supplies the selected vertical, microphone
 * availability and a one-shot pending query. A second activity-held view model supplies recognized
 * speech and a request to open microphone permission settings.
 */
package ru.pelraro.portal.ui.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.HashMap;
import java.util.List;

import ru.pelraro.portal.R;
import ru.pelraro.portal.dialog.MicrophonePermissionSettingsDialog;
import ru.pelraro.portal.model.SearchSuggestions;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics2.SuggestEvents;
import ru.pelraro.portal.ui.NtpSearchSharedViewModel;
import ru.pelraro.portal.ui.speech.VoiceViewModel;
import ru.pelraro.portal.ui.search.suggestions.SuggestionsAdapter;
import ru.pelraro.portal.ui.search.suggestions.model.HistorySearchSuggestionUi;
import ru.pelraro.portal.ui.search.suggestions.model.SearchSuggestionUi;
import ru.pelraro.portal.ui.search.suggestions.model.SuggestionTab;
import ru.pelraro.portal.util.KeyboardHelper;
import ru.pelraro.portal.util.StatusBarInsets;
import ru.pelraro.portal.view.KeyboardCloseListenerEditText;

/**
 * Also acts as the edit text's keyboard-close listener, so closing the keyboard reaches the view
 * model through onClose.
 */
public final class SearchFragment extends Fragment implements KeyboardCloseListenerEditText.CloseListener {
    /**
     * Indexed 0 to 3 by the four lazy getters below; each getter reads only its own slot.
     */
    static final /* synthetic */ kotlin.reflect.KProperty[] delegatedProperties = new kotlin.reflect.KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SearchFragment.class), "sharedViewModel", "getSharedViewModel()Lru/pelraro/portal/ui/NtpSearchSharedViewModel;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SearchFragment.class), "speechRecognitionViewModel", "getSpeechRecognitionViewModel()Lru/pelraro/portal/ui/voice/SpeechRecognitionViewModel;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SearchFragment.class), "analyticsLogger", "getAnalyticsLogger()Lru/pelraro/portal/services/analytics/AnalyticsLogger;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SearchFragment.class), "searchEventFactory", "getSearchEventFactory()Lru/pelraro/portal/services/analytics/factories/SearchEventFactory;"))};
    /**
     * Holds newInstance, which puts the widget flag into the arguments that onActivityCreated
     * reads.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Map from view id to the view found under the root; created on first lookup and emptied in
     * onDestroyView.
     */
    private HashMap findViewCache;
    /**
     * Null until initSearchViewModel runs in onActivityCreated; each read before that throws
     * UninitializedPropertyAccessException.
     */
    private SearchViewModel searchViewModel;
    /**
     * Assigned in setupSearchBox, so any path that reads it (observers, lifecycle callbacks, the
     * mic/clear click) needs that setup to have run first.
     */
    private KeyboardCloseListenerEditText searchBoxEditText;
    /**
     * Assigned in setupMicClearButton; toggleMicClear and updateMicClearVisibility throw if it is
     * still unset.
     */
    private ImageButton searchBoxMicClearButton;
    private RecyclerView suggestionsList;
    /**
     * Built in setupSuggestionsList; the suggestions observer pushes each non-empty list into it.
     */
    private SuggestionsAdapter suggestionsListAdapter;
    // Shared with the parent activity's view model store.
    private final Lazy sharedViewModel = org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.viewModelByClass((LifecycleOwner) this, Reflection.getOrCreateKotlinClass(NtpSearchSharedViewModel.class), (String) null, (String) null, new kotlin.jvm.functions.Function0<ViewModelStoreOwner>() {
        @Override
        public ViewModelStoreOwner invoke() {
            // Runs on first access of the lazy value, so a fragment with no activity at that
            // moment fails here instead of getting a fragment-scoped instance.
            androidx.fragment.app.FragmentActivity activity = SearchFragment.this.getActivity();
            if (activity == null) {
                throw new IllegalStateException("Parent activity should not be null");
            }
            return (ViewModelStoreOwner) activity;
        }
    }, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition());
    // Shared with the parent activity's view model store.
    private final Lazy speechRecognitionViewModel = org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.viewModelByClass((LifecycleOwner) this, Reflection.getOrCreateKotlinClass(VoiceViewModel.class), (String) null, (String) null, new kotlin.jvm.functions.Function0<ViewModelStoreOwner>() {
        @Override
        public ViewModelStoreOwner invoke() {
            androidx.fragment.app.FragmentActivity activity = SearchFragment.this.getActivity();
            if (activity == null) {
                throw new IllegalStateException("Parent activity should not be null");
            }
            return (ViewModelStoreOwner) activity;
        }
    }, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition());
    /**
     * Resolved from Koin on first use with no name, no scope and empty parameters, then reused for
     * every later logEvent call.
     */
    private final Lazy analyticsLogger = LazyKt.lazy(new kotlin.jvm.functions.Function0<Object>() {
        private final kotlin.jvm.functions.Function0<org.koin.core.parameter.ParameterList> parameters = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();

        @Override
        public Object invoke() {
            return org.koin.android.ext.android.ComponentCallbacksExtKt.getKoin(SearchFragment.this).getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(EventLogger.class), (org.koin.core.scope.Scope) null, parameters));
        }
    });
    /**
     * Same lazy resolution as analyticsLogger; supplies the voice and clear events logged by the
     * mic/clear button.
     */
    private final Lazy searchEventFactory = LazyKt.lazy(new kotlin.jvm.functions.Function0<Object>() {
        private final kotlin.jvm.functions.Function0<org.koin.core.parameter.ParameterList> parameters = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();

        @Override
        public Object invoke() {
            return org.koin.android.ext.android.ComponentCallbacksExtKt.getKoin(SearchFragment.this).getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(SuggestEvents.class), (org.koin.core.scope.Scope) null, parameters));
        }
    });
    /**
     * True while the button shows the microphone icon; starts true to match the ic_mic image set
     * in setupMicClearButton and changes only in toggleMicClear.
     */
    private boolean micMode = true;

    /**
     * Static bridge that the anonymous listeners use to reach the view model; it throws if a
     * callback fires before initSearchViewModel.
     */
    public static final SearchViewModel accessSearchViewModel(SearchFragment searchFragment) {
        SearchViewModel obj = searchFragment.searchViewModel;
        if (obj == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchViewModel");
        }
        return obj;
    }

    /**
     * Gets a Koin view model owned by this fragment, since no owner function is passed, and hands
     * fromWidget as its single constructor parameter through a function evaluated during
     * resolution.
     */
    private final void initSearchViewModel(final boolean fromWidget) {
        kotlin.jvm.functions.Function0<org.koin.core.parameter.ParameterList> parameters = new kotlin.jvm.functions.Function0<org.koin.core.parameter.ParameterList>() {
            @Override
            public org.koin.core.parameter.ParameterList invoke() {
                return org.koin.core.parameter.ParameterListKt.parametersOf(Boolean.valueOf(fromWidget));
            }
        };
        String str = null;
        this.searchViewModel = (SearchViewModel) org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModelByClass(this, Reflection.getOrCreateKotlinClass(SearchViewModel.class), str, str, (kotlin.jvm.functions.Function0) null, parameters);
        // Copies the activity's selected vertical into the new view model; if nothing is selected
        // yet, for example on first launch, SEARCH is used instead.
        SuggestionTab obj = getSharedViewModel().getSelectedVertical().getValue();
        if (obj == null) {
            obj = SuggestionTab.SEARCH;
        }
        Intrinsics.checkExpressionValueIsNotNull(obj, "sharedViewModel.selected\u2026.value ?: Vertical.SEARCH");
        SearchViewModel searchViewModel = this.searchViewModel;
        if (searchViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchViewModel");
        }
        searchViewModel.setVertical(obj);
    }

    /**
     * Reading through the Lazy resolves the logger on the first call only; later calls return the
     * same object.
     */
    private final EventLogger getAnalyticsLogger() {
        Lazy f_2 = this.analyticsLogger;
        kotlin.reflect.KProperty property = delegatedProperties[2];
        return (EventLogger) f_2.getValue();
    }

    private final SuggestEvents getSearchEventFactory() {
        Lazy f_2 = this.searchEventFactory;
        kotlin.reflect.KProperty property = delegatedProperties[3];
        return (SuggestEvents) f_2.getValue();
    }

    /**
     * All observers are bound to the view lifecycle, so they stop when the view is destroyed. This
     * must run after the setup methods, because the callbacks dereference the list, the adapter
     * and the edit text.
     */
    private final void observeViewModels() {
        SearchViewModel searchViewModel = this.searchViewModel;
        if (searchViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchViewModel");
        }
        searchViewModel.getSuggestionsLiveData().observe(getViewLifecycleOwner(), new Observer<List<? extends SearchSuggestionUi>>() {
            @Override
            public final void onChanged(List<? extends SearchSuggestionUi> list) {
                // A null value is ignored. An empty list sets INVISIBLE (4), which keeps the
                // list's layout space. A non-empty list sets VISIBLE (0), replaces the adapter
                // data and scrolls back to the first row.
                if (list != null) {
                    if (!list.isEmpty()) {
                        SearchFragment.accessSuggestionsList(SearchFragment.this).setVisibility(0);
                        SearchFragment.accessSuggestionsListAdapter(SearchFragment.this).updateSuggestions(list);
                        SearchFragment.accessSuggestionsList(SearchFragment.this).scrollToPosition(0);
                    } else {
                        SearchFragment.accessSuggestionsList(SearchFragment.this).setVisibility(4);
                    }
                }
            }
        });
        getSpeechRecognitionViewModel().getOpenSettingsEvent().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean show) {
                // Only a true value opens the dialog; null or false does nothing. The dialog is
                // shown through the activity's fragment manager, not this fragment's child
                // manager.
                if (show != null && show) {
                    androidx.fragment.app.FragmentActivity activity = SearchFragment.this.requireActivity();
                    MicrophonePermissionSettingsDialog.show(activity.getSupportFragmentManager());
                }
            }
        });
        getSpeechRecognitionViewModel().getRecognizedText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public final void onChanged(String text) {
                // Blank results such as "" or "   " are dropped; any other text goes to
                // onResultClicked, the same entry point a clicked result uses.
                if (text != null && !kotlin.text.StringsKt.isBlank((CharSequence) text)) {
                    SearchFragment.accessSearchViewModel(SearchFragment.this).onResultClicked(text);
                }
            }
        });
        searchViewModel = this.searchViewModel;
        if (searchViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchViewModel");
        }
        searchViewModel.getTextLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public final void onChanged(String text) {
                // setText fires the text watcher, so setQuery receives this same text again, and
                // the mic/clear icon flips if the box changed between empty and non-empty.
                SearchFragment.accessSearchBoxEditText(SearchFragment.this).setText((CharSequence) text);
                // Places the cursor after the last character so typing continues at the end of the
                // text the view model pushed.
                SearchFragment.accessSearchBoxEditText(SearchFragment.this).setSelection(text.length());
            }
        });
    }

    /**
     * On each inset dispatch the list gets fresh params with a bottom margin equal to the bottom
     * system window inset. For example, a 300 px keyboard gives bottomMargin 300, which keeps the
     * last suggestions above it.
     */
    private final void setupInsets() {
        LinearLayout linearLayout = (LinearLayout) findCachedViewById(R.id.search_container);
        linearLayout.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
                int systemWindowInsetBottom = insets.getSystemWindowInsetBottom();
                // -1 is MATCH_PARENT for both width and height; only the bottom margin varies.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
                params.bottomMargin = systemWindowInsetBottom;
                SearchFragment.accessSuggestionsList(SearchFragment.this).setLayoutParams(params);
                // Consuming the insets stops them from being passed on to the container's
                // children.
                return insets.consumeSystemWindowInsets();
            }
        });
    }

    /**
     * Adapter callbacks map to the view model: a chip calls onCompleteSelected, a history entry
     * calls onHistoryRemoved, and any other suggestion calls onSuggestionClicked.
     */
    private final void setupSuggestionsList() {
        this.suggestionsListAdapter = new SuggestionsAdapter(new SuggestionsAdapter.Companion.SuggestionSelectedListener() {
            @Override
            public void onChipSelected(SearchSuggestions.CompleteSuggestion selectedComplete) {
                SearchFragment.accessSearchViewModel(SearchFragment.this).onCompleteSelected(selectedComplete);
            }

            @Override
            public void onHistorySelected(HistorySearchSuggestionUi historySuggestion) {
                SearchFragment.accessSearchViewModel(SearchFragment.this).onHistoryRemoved(historySuggestion);
            }

            @Override
            public void onSuggestionSelected(SearchSuggestionUi suggestion) {
                SearchFragment.accessSearchViewModel(SearchFragment.this).onSuggestionClicked(suggestion);
            }
        });
        View cachedView = findCachedViewById(R.id.suggestions_list);
        Intrinsics.checkExpressionValueIsNotNull(cachedView, "suggestions_list");
        this.suggestionsList = (RecyclerView) cachedView;
        RecyclerView recyclerView = this.suggestionsList;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("suggestionsList");
        }
        // A LinearLayoutManager with default settings lays the suggestions out vertically from the
        // top.
        recyclerView.setLayoutManager(new LinearLayoutManager((Context) getActivity()));
        RecyclerView recyclerView2 = this.suggestionsList;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("suggestionsList");
        }
        SuggestionsAdapter adapter = this.suggestionsListAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("suggestionsListAdapter");
        }
        recyclerView2.setAdapter(adapter);
        recyclerView2 = this.suggestionsList;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("suggestionsList");
        }
        // With clipToPadding off, rows also draw inside the list's padding instead of being cut at
        // its edge.
        recyclerView2.setClipToPadding(false);
        recyclerView2 = this.suggestionsList;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("suggestionsList");
        }
        // With no item animator, each updateSuggestions call replaces rows at once, without change
        // animations.
        recyclerView2.setItemAnimator(null);
    }

    /**
     * The button starts with the mic icon, matching micMode true. A click in mic mode logs a voice
     * action and starts recognition with false. In clear mode it logs a clear action and empties
     * the box, and the watcher then sends setQuery("") and flips back to mic.
     */
    private final void setupMicClearButton() {
        View cachedView = findCachedViewById(R.id.search_box_mic_clear);
        Intrinsics.checkExpressionValueIsNotNull(cachedView, "search_box_mic_clear");
        this.searchBoxMicClearButton = (ImageButton) cachedView;
        ImageButton imageButton = this.searchBoxMicClearButton;
        if (imageButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchBoxMicClearButton");
        }
        imageButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.ic_mic));
        imageButton = this.searchBoxMicClearButton;
        if (imageButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchBoxMicClearButton");
        }
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (SearchFragment.accessMicMode(SearchFragment.this)) {
                    SearchFragment.accessAnalyticsLogger(SearchFragment.this).logEvent(SearchFragment.accessSearchEventFactory(SearchFragment.this).voiceAction());
                    SearchFragment.accessSpeechRecognitionViewModel(SearchFragment.this).startRecognition(false);
                } else {
                    SearchFragment.accessAnalyticsLogger(SearchFragment.this).logEvent(SearchFragment.accessSearchEventFactory(SearchFragment.this).clearAction());
                    Editable text = SearchFragment.accessSearchBoxEditText(SearchFragment.this).getText();
                    if (text != null) {
                        // Clearing the Editable in place fires the watcher just as typing would,
                        // so the icon swap happens there rather than here.
                        text.clear();
                    }
                }
            }
        });
        // Applies the show/hide rule right away, so a device without a microphone hides the button
        // before any typing.
        updateMicClearVisibility();
    }

    /**
     * Wires three inputs on the edit text: keyboard close goes to onClose, each edit goes to
     * setQuery, and the IME search action submits the query.
     */
    private final void setupSearchBox() {
        View cachedView = findCachedViewById(R.id.search_box_text);
        Intrinsics.checkExpressionValueIsNotNull(cachedView, "search_box_text");
        this.searchBoxEditText = (KeyboardCloseListenerEditText) cachedView;
        KeyboardCloseListenerEditText keyboardCloseListenerEditText = this.searchBoxEditText;
        if (keyboardCloseListenerEditText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchBoxEditText");
        }
        keyboardCloseListenerEditText.setKeyboardCloseListener(this);
        keyboardCloseListenerEditText = this.searchBoxEditText;
        if (keyboardCloseListenerEditText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchBoxEditText");
        }
        keyboardCloseListenerEditText.addTextChangedListener(new TextWatcher() {
            // Length of the text just before the current edit, recorded in beforeTextChanged so
            // onTextChanged can tell whether the box crossed between empty and non-empty.
            private int previousLength;

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousLength = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Sent on every change, including programmatic ones from setText, insert and
                // clear, so the view model always sees the full current text.
                SearchFragment.accessSearchViewModel(SearchFragment.this).setQuery(s.toString());
                // Switch between mic and clear icon when the text becomes empty or non-empty.
                if (previousLength == 0 && s.length() > 0 || previousLength > 0 && s.length() == 0) {
                    // Example: "" to "a" gives 0 then 1, so the icon flips to clear. "ab" to "abc"
                    // does not flip. Replacing "a" with "b" in one edit gives 1 then 1, so it does
                    // not flip either.
                    SearchFragment.accessToggleMicClear(SearchFragment.this);
                }
            }
        });
        keyboardCloseListenerEditText = this.searchBoxEditText;
        if (keyboardCloseListenerEditText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchBoxEditText");
        }
        keyboardCloseListenerEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // 3 is the IME search action.
                if (actionId == 3) {
                    // Reads the box directly rather than the view model, so the submitted text is
                    // what is shown at that moment.
                    String query = String.valueOf(SearchFragment.accessSearchBoxEditText(SearchFragment.this).getText());
                    // An empty box submits nothing, but the action is still reported as handled,
                    // so the keyboard does no default handling. Other action ids return false.
                    if (query.length() != 0) {
                        SearchFragment.accessSearchViewModel(SearchFragment.this).onSearchSubmitted(query);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Flips micMode and swaps the icon to match, then recomputes visibility. Because only the
     * watcher calls it on an empty/non-empty crossing, micMode tracks whether the box is empty as
     * long as each crossing passes through the watcher.
     */
    private final void toggleMicClear() {
        Drawable a;
        if (this.micMode) {
            this.micMode = false;
            a = androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.ic_clear);
        } else {
            this.micMode = true;
            a = androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.ic_mic);
        }
        ImageButton imageButton = this.searchBoxMicClearButton;
        if (imageButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchBoxMicClearButton");
        }
        imageButton.setImageDrawable(a);
        updateMicClearVisibility();
    }

    /**
     * A null availability value counts as unavailable.
     */
    private final void updateMicClearVisibility() {
        Boolean obj = (Boolean) getSharedViewModel().isMicAvailable().getValue();
        if (obj == null) {
            obj = Boolean.valueOf(false);
        }
        Intrinsics.checkExpressionValueIsNotNull(obj, "sharedViewModel.isMicAvailable.value ?: false");
        boolean booleanValue = obj.booleanValue();
        ImageButton imageButton = this.searchBoxMicClearButton;
        if (imageButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchBoxMicClearButton");
        }
        // GONE (8) only when the microphone is unavailable and the button is in mic mode. Clear
        // mode is VISIBLE (0) even without a microphone, and mic mode is VISIBLE when the
        // microphone is available.
        int visibility = (!booleanValue && this.micMode) ? 8 : 0;
        imageButton.setVisibility(visibility);
    }

    /**
     * Static bridge for the suggestions observer and the insets listener; throws if
     * setupSuggestionsList has not run.
     */
    public static final RecyclerView accessSuggestionsList(SearchFragment searchFragment) {
        RecyclerView recyclerView = searchFragment.suggestionsList;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("suggestionsList");
        }
        return recyclerView;
    }

    /**
     * Resolves the activity-held instance on first use; index 0 of delegatedProperties belongs to
     * this getter.
     */
    private final NtpSearchSharedViewModel getSharedViewModel() {
        Lazy f_2 = this.sharedViewModel;
        kotlin.reflect.KProperty property = delegatedProperties[0];
        return (NtpSearchSharedViewModel) f_2.getValue();
    }

    public static final SuggestionsAdapter accessSuggestionsListAdapter(SearchFragment searchFragment) {
        SuggestionsAdapter adapter = searchFragment.suggestionsListAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("suggestionsListAdapter");
        }
        return adapter;
    }

    private final VoiceViewModel getSpeechRecognitionViewModel() {
        Lazy f_2 = this.speechRecognitionViewModel;
        kotlin.reflect.KProperty property = delegatedProperties[1];
        return (VoiceViewModel) f_2.getValue();
    }

    /**
     * Used by the text observer, the editor-action listener and the mic/clear click; throws until
     * setupSearchBox has run.
     */
    public static final KeyboardCloseListenerEditText accessSearchBoxEditText(SearchFragment searchFragment) {
        KeyboardCloseListenerEditText editText = searchFragment.searchBoxEditText;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchBoxEditText");
        }
        return editText;
    }

    /**
     * Exposes micMode so the click listener can choose between voice and clear.
     */
    public static final boolean accessMicMode(SearchFragment searchFragment) {
        return searchFragment.micMode;
    }

    public static final EventLogger accessAnalyticsLogger(SearchFragment searchFragment) {
        return searchFragment.getAnalyticsLogger();
    }

    public static final SuggestEvents accessSearchEventFactory(SearchFragment searchFragment) {
        return searchFragment.getSearchEventFactory();
    }

    public static final VoiceViewModel accessSpeechRecognitionViewModel(SearchFragment searchFragment) {
        return searchFragment.getSpeechRecognitionViewModel();
    }

    /**
     * Lets the text watcher flip the icon; the watcher only calls this when the empty/non-empty
     * state changes.
     */
    public static final void accessToggleMicClear(SearchFragment searchFragment) {
        searchFragment.toggleMicClear();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_search, viewGroup, false);
    }

    @Override
    public void onClose() {
        SearchViewModel searchViewModel = this.searchViewModel;
        if (searchViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchViewModel");
        }
        searchViewModel.onCloseClicked();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        StatusBarInsets statusBarInsets = new StatusBarInsets();
        LinearLayout linearLayout = (LinearLayout) findCachedViewById(R.id.search_container);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "search_container");
        int statusBarHeight = statusBarInsets.getStatusBarHeight((View) linearLayout);
        ((LinearLayout) findCachedViewById(R.id.search_container)).setPadding(0, statusBarHeight, 0, 0);
    }

    /**
     * Called from onDestroyView, so cached views from the old hierarchy are not returned when a
     * new view is created.
     */
    public void clearFindViewByIdCache() {
        HashMap hashMap = this.findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        org.koin.androidx.scope.ext.android.LifecycleOwnerExtKt.bindScope(this, org.koin.androidx.scope.ext.android.LifecycleOwnerExtKt.getOrCreateScope(this, "search"));
    }

    /**
     * Returns a cached view if present, otherwise searches the current root and caches the result.
     * With no root view it returns null and caches nothing. An id that is not found is stored as
     * null and searched for again on the next call.
     */
    public View findCachedViewById(int id) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }
        HashMap hashMap = this.findViewCache;
        View view = (View) hashMap.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        view = getView();
        if (view == null) {
            return null;
        }
        view = view.findViewById(id);
        hashMap.put(Integer.valueOf(id), view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        boolean z = false;
        super.onActivityCreated(bundle);
        Bundle m = getArguments();
        if (m != null) {
            // Missing arguments, or a missing key, mean the screen was not opened from the widget.
            z = m.getBoolean("extra_from_widget", false);
        }
        initSearchViewModel(z);
        ((LinearLayout) findCachedViewById(R.id.search_container)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Taps on the container outside its child views are handled as back.
                SearchFragment.accessSearchViewModel(SearchFragment.this).onBackClicked();
            }
        });
        setupSearchBox();
        setupMicClearButton();
        setupSuggestionsList();
        setupInsets();
        // A pending query is inserted into the empty box, which runs the watcher, so setQuery gets
        // the text and a non-empty query flips the icon to clear. Resetting it to null means the
        // query is used only once.
        String str = (String) getSharedViewModel().getPendingQuery().getValue();
        if (str != null) {
            KeyboardCloseListenerEditText keyboardCloseListenerEditText = this.searchBoxEditText;
            if (keyboardCloseListenerEditText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("searchBoxEditText");
            }
            Editable text = keyboardCloseListenerEditText.getText();
            if (text != null) {
                text.insert(0, str);
            }
            getSharedViewModel().setPendingQuery(null);
        }
        observeViewModels();
        // Only the enter transition is set, so the screen fades in but its exit uses the default.
        setEnterTransition(new androidx.transition.Fade());
        KeyboardCloseListenerEditText keyboardCloseListenerEditText2 = this.searchBoxEditText;
        if (keyboardCloseListenerEditText2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchBoxEditText");
        }
        // Focus goes to the box so typing reaches it; onStart then opens the keyboard for it.
        keyboardCloseListenerEditText2.requestFocus();
        keyboardCloseListenerEditText2 = this.searchBoxEditText;
        if (keyboardCloseListenerEditText2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchBoxEditText");
        }
        // Clearing here fires the text watcher again. The view model receives onQueryChanged("")
        // unless a pending query was inserted above, which stays in the box.
        if (str == null || str.isEmpty()) {
            // Runs the watcher with an empty string, so setQuery("") is sent. If the box already
            // had text, the icon flips back to mic.
            keyboardCloseListenerEditText2.setText("");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        SearchViewModel searchViewModel = this.searchViewModel;
        if (searchViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchViewModel");
        }
        searchViewModel.onInputFocused();
        KeyboardHelper keyboardHelper = KeyboardHelper.INSTANCE;
        KeyboardCloseListenerEditText keyboardCloseListenerEditText = this.searchBoxEditText;
        if (keyboardCloseListenerEditText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchBoxEditText");
        }
        keyboardHelper.showKeyboard((View) keyboardCloseListenerEditText);
    }

    @Override
    public void onStop() {
        super.onStop();
        SearchViewModel searchViewModel = this.searchViewModel;
        if (searchViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchViewModel");
        }
        searchViewModel.onVoiceClicked();
        KeyboardHelper keyboardHelper = KeyboardHelper.INSTANCE;
        KeyboardCloseListenerEditText keyboardCloseListenerEditText = this.searchBoxEditText;
        if (keyboardCloseListenerEditText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchBoxEditText");
        }
        keyboardHelper.hideKeyboard((View) keyboardCloseListenerEditText);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores the flag under "extra_from_widget", the key onActivityCreated reads to build the
         * view model.
         */
        public final SearchFragment newInstance(boolean fromWidget) {
            SearchFragment fragment = new SearchFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("extra_from_widget", fromWidget);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
