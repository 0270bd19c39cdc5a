/*
 * Receives the suggestions loaded for a typed query after the model's 200 ms delay and replaces
 * the model's whole suggestion data with them before reposting the list.
 */
package ru.pelraro.portal.ui.search;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.model.SearchSuggestions;
import ru.pelraro.portal.presenter.ViewModelPresenter;

public final class SuggestionsLoadObserver extends ViewModelPresenter.ViewModelMaybeObserver {
    private final SearchViewModel viewModel;

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        Intrinsics.checkParameterIsNotNull(disposable, "disposable");
        SearchViewModel.access$setRequestDisposable$p(this.viewModel, disposable);
    }

    public void onLoaded(SearchSuggestions searchSuggestions) {
        Intrinsics.checkParameterIsNotNull(searchSuggestions, "t");
        SearchViewModel.access$setSuggestionsData$p(this.viewModel, searchSuggestions);
        SearchViewModel.access$refreshSuggestions(this.viewModel);
    }

    @Override
    public void onSuccess(Object o) {
        onLoaded((SearchSuggestions) o);
    }

    SuggestionsLoadObserver(SearchViewModel searchViewModel) {
        searchViewModel.super();
        this.viewModel = searchViewModel;
    }
}
