/*
 * Handles one page-building request from the view model's loadPages. On start it switches the
 * screen to the loading state, and on success it publishes the built items as a Content state.
 */
package ru.pelraro.portal.ui.favorites;

import java.util.List;

import ru.pelraro.portal.presenter.ViewModelPresenter;

public final class FavoritePagesObserver extends ViewModelPresenter.ViewModelMaybeObserver {
   final FavoritesViewModel viewModel;
   
   FavoritePagesObserver(FavoritesViewModel viewModel) {
      viewModel.super();
      this.viewModel = viewModel;
   }
   
   @Override
   protected void onStart() {
      FavoritesViewModel.access$showLoading(this.viewModel);
   }
   
   public void onSuccess(List<? extends FavoriteListItem> t) {
      c.d.b.i.b((Object)t, "t");
      // A successful empty result still becomes Content with no items, which shows an empty list.
      // EmptyState is set only by FavoritesObserver, when the favorites themselves are empty.
      FavoritesViewModel.access$getStateLiveData$p(this.viewModel).b(new FavoritesUiState((FavoritesUiState.ListState)(new FavoritesUiState.ListState.Content(t))));
   }

   @Override
   public void c_(Object value) {
      onSuccess((List)value);
   }
}
