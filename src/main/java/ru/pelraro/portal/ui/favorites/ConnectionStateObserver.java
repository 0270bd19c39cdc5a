/*
 * Receives connection statuses from the subscription the view model opens in its constructor. Each
 * status is stored on the view model, and then a page reload is requested so the items are rebuilt
 * for that status.
 */
package ru.pelraro.portal.ui.favorites;

import ru.pelraro.portal.model.BidStatus;
import ru.pelraro.portal.presenter.ViewModelPresenter;

public final class ConnectionStateObserver extends ViewModelPresenter.ViewModelSingleObserver {
   final FavoritesViewModel viewModel;
   
   ConnectionStateObserver(FavoritesViewModel viewModel) {
      viewModel.super();
      this.viewModel = viewModel;
   }
   
   public void onNext(BidStatus t) {
      c.d.b.i.b((Object)t, "t");
      // The status must be stored before loadPages runs, because loadPages reads connectionState
      // when it builds the items.
      FavoritesViewModel.access$setConnectionState$p(this.viewModel, t);
      FavoritesViewModel.access$loadPages(this.viewModel);
   }

   @Override
   public void d_(Object value) {
      onNext((BidStatus)value);
   }
}
