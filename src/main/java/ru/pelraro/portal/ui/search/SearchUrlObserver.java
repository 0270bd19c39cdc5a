/*
 * Receives the search URL built for a submitted or chosen text and passes it to SearchViewModel,
 * which opens it through its navigator.
 */
package ru.pelraro.portal.ui.search;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.presenter.ViewModelPresenter;

public final class SearchUrlObserver extends ViewModelPresenter.ViewModelMaybeObserver {
    private final SearchViewModel viewModel;

    public void onLoaded(String str) {
        Intrinsics.checkParameterIsNotNull(str, "t");
        SearchViewModel.access$navigateToUrl(this.viewModel, str);
    }

    @Override
    public void onSuccess(Object o) {
        onLoaded((String) o);
    }

    SearchUrlObserver(SearchViewModel searchViewModel) {
        searchViewModel.super();
        this.viewModel = searchViewModel;
    }
}
