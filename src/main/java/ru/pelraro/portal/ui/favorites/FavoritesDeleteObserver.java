/*
 * Completion handler for a favorite deletion. Both callbacks are empty, so a deletion never
 * changes the screen state from here; any refreshed list has to come through the view model's
 * other observers.
 */
package ru.pelraro.portal.ui.favorites;

import ru.pelraro.portal.presenter.ViewModelPresenter;

public final class FavoritesDeleteObserver extends ViewModelPresenter.ViewModelCompletableObserver {
   final FavoritesViewModel viewModel;
   
   FavoritesDeleteObserver(FavoritesViewModel viewModel) {
      viewModel.super();
      this.viewModel = viewModel;
   }
   
   @Override
   protected void onStart() {
   }
   
   @Override
   public void x_() {
   }
}
