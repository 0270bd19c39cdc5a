/*
 * Receives the default suggestions that SearchViewModel loads for a blank query and stores them as
 * the model's whole suggestion data before reposting the list.
 */
package ru.pelraro.portal.ui.search;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.model.SearchSuggestions;
import ru.pelraro.portal.presenter.ViewModelPresenter;

public final class InitialLoadObserver extends ViewModelPresenter.ViewModelMaybeObserver {
    private final SearchViewModel viewModel;

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        Intrinsics.checkParameterIsNotNull(disposable, "disposable");
        SearchViewModel.access$setRequestDisposable$p(this.viewModel, disposable);
    }

    /**
     * Replaces rather than merges, so any earlier results, including those for a typed query, are
     * dropped.
     */
    public void onLoaded(SearchSuggestions searchSuggestions) {
        Intrinsics.checkParameterIsNotNull(searchSuggestions, "t");
        SearchViewModel.access$setSuggestionsData$p(this.viewModel, searchSuggestions);
        SearchViewModel.access$refreshSuggestions(this.viewModel);
    }

    @Override
    public void onSuccess(Object o) {
        onLoaded((SearchSuggestions) o);
    }

    InitialLoadObserver(SearchViewModel searchViewModel) {
        searchViewModel.super();
        this.viewModel = searchViewModel;
    }
}
