/*
 * Receives the stored favorites list from the view model's favorites subscription. It shows
 * loading on start, saves each list on the view model and then either shows the empty state or
 * asks for the list items to be built.
 */
package ru.pelraro.portal.ui.favorites;

import java.util.List;

import ru.pelraro.portal.model.Favorite;
import ru.pelraro.portal.presenter.ViewModelPresenter;

public final class FavoritesObserver extends ViewModelPresenter.ViewModelSingleObserver {
   final FavoritesViewModel viewModel;
   
   FavoritesObserver(FavoritesViewModel viewModel) {
      viewModel.super();
      this.viewModel = viewModel;
   }
   
   @Override
   protected void onStart() {
      // Switches the screen to the loading state when the subscription starts.
      FavoritesViewModel.access$showLoading(this.viewModel);
   }
   
   public void onNext(List<Favorite> t) {
      c.d.b.i.b((Object)t, "t");
      // Saved before the branch so that loadPages and later connection changes work on this list.
      FavoritesViewModel.access$setFavorites$p(this.viewModel, t);
      // An empty list goes straight to EmptyState without building pages. A non-empty list goes
      // through loadPages, and FavoritePagesObserver then publishes its items.
      if(FavoritesViewModel.access$getFavorites$p(this.viewModel).isEmpty()) {
         FavoritesViewModel.access$getStateLiveData$p(this.viewModel).b(new FavoritesUiState((FavoritesUiState.ListState)FavoritesUiState.ListState.EmptyState.INSTANCE));
      } else {
         FavoritesViewModel.access$loadPages(this.viewModel);
      }
   }

   @Override
   public void d_(Object value) {
      onNext((List)value);
   }
}
