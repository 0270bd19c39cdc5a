/*
 * Applies each boolean from the presenter's enabled-events stream by storing it as the presenter's
 * splash flag and switching the view's editing mode to the same value.
 */
package ru.pelraro.portal.ui.main.tiles;

import ru.pelraro.portal.presenter.BasePresenter;

public final class SplashStateObserver extends BasePresenter.SingleObserverBase {
    final TilesPresenter presenter;

    SplashStateObserver(TilesPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    public void onSplashStateChanged(boolean isSplashShown) {
        TilesPresenter.setSplashShown(this.presenter, isSplashShown);
        TilesPresenter.getView(this.presenter).setEditing(isSplashShown);
    }

    @Override
    public void onNext(Object obj) {
        // The emitted item is cast to Boolean, so an item of any other type fails here.
        onSplashStateChanged(((Boolean) obj).booleanValue());
    }
}
