/*
 * Contract a tiles screen implements on top of Presenter: progress display, refresh, timed moves
 * by position, showing a tile list, and opening or deleting a tile.
 */
package ru.pelraro.portal.ui.main.tiles;

import java.util.List;

import ru.pelraro.portal.presenter.Presenter;
import ru.pelraro.portal.ui.main.tiles.item.Tile;

public interface TilesView2 extends Presenter {
    void showProgress();

    void hideProgress();

    void notifyTilesChanged();

    void animateTileMove(int fromPosition, int toPosition, int duration);

    void showTiles(List<? extends Tile> tiles);

    /**
     * Separate contract for pushing a new list, optionally stopping animations, toggling editing
     * and signaling completion.
     */
    interface UpdateCallback {
        void updateTiles(List<? extends Tile> tiles, boolean forceStopAnimations);

        void setEditing(boolean editing);

        void onUpdateFinished();
    }

    void openTile(Tile tile);

    void deleteTile(Tile tile);
}
