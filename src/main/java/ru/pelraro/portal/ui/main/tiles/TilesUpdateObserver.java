/*
 * Holds one slice of tiles from publishVisibleTiles until the animation-shown flag arrives. It
 * then passes the slice, together with the inverse of that flag, to the view's updateTiles.
 */
package ru.pelraro.portal.ui.main.tiles;

import java.util.List;

import ru.pelraro.portal.presenter.BasePresenter;

public final class TilesUpdateObserver extends BasePresenter.MaybeObserverBase {
    final TilesPresenter presenter;
    final List list;

    TilesUpdateObserver(TilesPresenter presenter, List list) {
        presenter.super();
        this.presenter = presenter;
        this.list = list;
    }

    public void applyTiles(boolean convertToDp) {
        // A flag of true becomes false for updateTiles, and false becomes true.
        TilesPresenter.getView(this.presenter).updateTiles(this.list, !convertToDp);
    }

    @Override
    public void onSuccess(Object param) {
        applyTiles(((Boolean) param).booleanValue());
    }
}
