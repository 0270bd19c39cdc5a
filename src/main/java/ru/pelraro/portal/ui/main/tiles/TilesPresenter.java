/*
 * Manages the tiles list on the main screen. showTiles stores the incoming tiles with an add
 * button appended. publishVisibleTiles cuts that list to what fits and passes it to the view once
 * the animation-shown flag is read. Open and delete actions log analytics, then either emit the
 * tile's id or remove the tile on a background thread. The enabled-events stream subscribed in
 * onCreate comes back through SplashStateObserver into isSplashShown and the view's editing mode,
 * which hideProgress then checks.
 */
package ru.pelraro.portal.ui.main.tiles;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.Collection;
import java.util.List;

import ru.pelraro.portal.R;
import ru.pelraro.portal.data.flags.TileAnimationFlags;
import ru.pelraro.portal.error.EmptyErrorProcessor;
import ru.pelraro.portal.interactor.tiles.TilesInteractor;
import ru.pelraro.portal.presenter.BasePresenter;
import ru.pelraro.portal.resources.ResourceProvider;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics2.FeedStats;
import ru.pelraro.portal.services.subjects.LocationEvents;
import ru.pelraro.portal.ui.main.tiles.item.AddTile;
import ru.pelraro.portal.ui.main.tiles.item.BookmarkTile;
import ru.pelraro.portal.ui.main.tiles.item.CounterTile;
import ru.pelraro.portal.ui.main.tiles.item.Tile;
import ru.pelraro.portal.ui.main.tiles.item.TileViewInfo;

public final class TilesPresenter extends BasePresenter implements TilesView2 {

    private final TilesView2.UpdateCallback view;
    private final TilesInteractor tilesInteractor;
    private final LocationEvents tilesNotifier;
    private final EventLogger analyticsLogger;
    private final FeedStats eventFactory;
    private final ResourceProvider resourceManager;
    private final TileAnimationFlags splashConfigRepository;

    /**
     * This is the full list last passed to showTiles plus the add button. It starts empty, so
     * publishVisibleTiles can run before any data arrives.
     */
    private List<? extends Tile> tiles = CollectionsKt.emptyList();
    /**
     * Only setSplashShown writes this, through SplashStateObserver. hideProgress acts only while
     * it is true.
     */
    private boolean isSplashShown;
    /**
     * True between onCreate and onDestroy. While it is false, showTiles stores tiles without
     * publishing them.
     */
    private boolean attached;
    /**
     * Tile slots that fit, set by animateTileMove. It is 0 until the first call, which means no
     * width limit.
     */
    private int columnCount;

    public TilesPresenter(TilesView2.UpdateCallback view, TilesInteractor tilesInteractor, LocationEvents tilesNotifier, EventLogger analyticsLogger, FeedStats eventFactory, ResourceProvider resourceManager, TileAnimationFlags splashConfigRepository) {
        super(new EmptyErrorProcessor());
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(tilesInteractor, "tilesInteractor");
        Intrinsics.checkParameterIsNotNull(tilesNotifier, "tilesNotifier");
        Intrinsics.checkParameterIsNotNull(analyticsLogger, "analyticsLogger");
        Intrinsics.checkParameterIsNotNull(eventFactory, "eventFactory");
        Intrinsics.checkParameterIsNotNull(resourceManager, "resourceManager");
        Intrinsics.checkParameterIsNotNull(splashConfigRepository, "splashConfigRepository");
        this.view = view;
        this.tilesInteractor = tilesInteractor;
        this.tilesNotifier = tilesNotifier;
        this.analyticsLogger = analyticsLogger;
        this.eventFactory = eventFactory;
        this.resourceManager = resourceManager;
        this.splashConfigRepository = splashConfigRepository;
    }

    /**
     * These static accessors let SplashStateObserver, TilesUpdateObserver and the local handler
     * classes reach private state. They add no logic of their own.
     */
    public static final TilesView2.UpdateCallback getView(TilesPresenter presenter) {
        return presenter.view;
    }

    public static final void setSplashShown(TilesPresenter tilesPresenter, boolean isSplashShown) {
        tilesPresenter.isSplashShown = isSplashShown;
    }

    // Returns the "add tile" button as a one-element list, or an empty list if it is already present
    private final List<Tile> buildTilesWithAddButton(List<? extends Tile> introducedTiles) {
        String string = this.resourceManager.getString(R.string.add_tile_button_label);
        // The new add button counts as always fully visible only while the incoming list is
        // shorter than the configured count. For example, 3 tiles against a count of 4 gives true,
        // and 4 tiles gives false.
        boolean z = introducedTiles.size() < this.resourceManager.getInteger2(R.integer.always_fully_visible_tiles_count);
        TileViewInfo tileViewInfo = new TileViewInfo(string, R.drawable.ic_add_tile, R.color.white_alpha_40, "", z);
        AddTile addTile = new AddTile(tileViewInfo);
        // contains relies on AddTile.equals, which compares the whole TileViewInfo. An add tile in
        // the list with a different title or visibility flag therefore does not stop this one from
        // being added.
        return introducedTiles.contains(addTile) ? CollectionsKt.emptyList() : CollectionsKt.listOf(addTile);
    }

    public static final EventLogger getAnalyticsLogger(TilesPresenter presenter) {
        return presenter.analyticsLogger;
    }

    public static final FeedStats getEventFactory(TilesPresenter presenter) {
        return presenter.eventFactory;
    }

    public static final TilesInteractor getTilesInteractor(TilesPresenter presenter) {
        return presenter.tilesInteractor;
    }

    public static final LocationEvents getTilesNotifier(TilesPresenter presenter) {
        return presenter.tilesNotifier;
    }

    private final void publishVisibleTiles() {
        // The published count is the smallest of the list size, the max_tiles_count resource and,
        // once known, the slot capacity. For example, 10 tiles, a maximum of 8 and a capacity of 6
        // give 6.
        int min = Math.min(this.tiles.size(), this.resourceManager.getInteger2(R.integer.max_tiles_count));
        if (this.columnCount > 0) {
            min = Math.min(min, this.columnCount);
        }
        // The slice is a view over the current list. showTiles assigns a new list rather than
        // changing this one.
        List unmodifiableList = this.tiles.subList(0, min);
        // The view is updated only after the animation-shown flag has been read.
        // TilesUpdateObserver then calls updateTiles with this slice.
        this.splashConfigRepository.getTilesAnimationShown().subscribe((io.reactivex.SingleObserver) new TilesUpdateObserver(this, unmodifiableList));
    }

    @Override
    public void animateTileMove(int tileWidth, int availableWidth, int rowCount) {
        // Integer division drops partial columns: a tile width of 100, an available width of 350
        // and 2 rows give 3 * 2 = 6 slots. tileWidth must be positive, because 0 throws
        // ArithmeticException.
        this.columnCount = (availableWidth / tileWidth) * rowCount;
        publishVisibleTiles();
    }

    @Override
    public void deleteTile(Tile tile) {
        Intrinsics.checkParameterIsNotNull(tile, "tile");
        // Kotlin lambda: logs the removal and deletes the tile with the given id
        final class TileRemoveHandler extends Lambda implements Function1 {
            TileRemoveHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                handleRemove(((Number) value).longValue());
                return Unit.INSTANCE;
            }

            /**
             * The Function1 invoke path is not used here: deleteTile calls handleRemove directly
             * with the extracted id.
             */
            public final void handleRemove(long id) {
                TilesPresenter.getAnalyticsLogger(TilesPresenter.this).log(TilesPresenter.getEventFactory(TilesPresenter.this).tilesRemoveEvent());
                // Removal runs on the IO scheduler and is observed on the main thread, with a bare
                // base observer subscribed.
                TilesPresenter.getTilesInteractor(TilesPresenter.this).removeTile(id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new CompletableObserverBase() {});
            }
        }
        TileRemoveHandler tileRemoveHandler = new TileRemoveHandler();
        long id;
        // Only bookmark and counter tiles carry an id. Any other tile, including the add button,
        // returns before anything is logged or removed.
        if (tile instanceof BookmarkTile) {
            id = ((BookmarkTile) tile).getId();
        } else if (!(tile instanceof CounterTile)) {
            return;
        } else {
            id = ((CounterTile) tile).getId();
        }
        tileRemoveHandler.handleRemove(id);
    }


    @Override
    public void hideProgress() {
        // The edit-finish event and the false emission happen only while editing mode is on.
        if (this.isSplashShown) {
            analyticsLogger.log(eventFactory.tilesEditFinishEvent());
            this.tilesNotifier.emitEnabled(false);
        }
    }

    @Override
    public void notifyTilesChanged() {
        this.analyticsLogger.log(eventFactory.tilesEditEvent());
        // Emits true on the same notifier whose enabled events onCreate subscribes to.
        this.tilesNotifier.emitEnabled(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // attached is set before subscribing, so showTiles publishes immediately from here on.
        this.attached = true;
        this.tilesNotifier.getEnabledEvents().subscribe((io.reactivex.Observer) new SplashStateObserver(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.attached = false;
    }

    @Override
    public void openTile(Tile uiTile) {
        Intrinsics.checkParameterIsNotNull(uiTile, "uiTile");
        // Kotlin lambda: logs the click and emits the id of the opened tile
        final class TileClickHandler extends Lambda implements Function1 {
            TileClickHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                handleClick(((Number) value).longValue());
                return Unit.INSTANCE;
            }

            /**
             * Logs the open event, then emits the id boxed as a Long on the tiles notifier.
             */
            public final void handleClick(long id) {
                TilesPresenter.getAnalyticsLogger(TilesPresenter.this).log(TilesPresenter.getEventFactory(TilesPresenter.this).tilesOpenEvent());
                TilesPresenter.getTilesNotifier(TilesPresenter.this).emitTileOpened(Long.valueOf(id));
            }
        }
        TileClickHandler tileClickHandler = new TileClickHandler();
        long id;
        if (uiTile instanceof BookmarkTile) {
            id = ((BookmarkTile) uiTile).getId();
        } else if (uiTile instanceof CounterTile) {
            id = ((CounterTile) uiTile).getId();
        } else if (uiTile instanceof AddTile) {
            this.analyticsLogger.log(eventFactory.tilesAddEvent());
            this.view.onUpdateFinished();
            return;
        } else {
            return;
        }
        tileClickHandler.handleClick(id);
    }

    @Override
    public void showProgress() {
        // Marks the tile animation as shown through the same flags object that publishVisibleTiles
        // reads before updating the view.
        this.splashConfigRepository.markAnimationShown().subscribe(new CompletableObserverBase());
    }

    @Override
    public void showTiles(List<? extends Tile> tiles) {
        Intrinsics.checkParameterIsNotNull(tiles, "tiles");
        // The add button always goes after the incoming tiles, so two bookmarks give [bookmark,
        // bookmark, add]. The add button is therefore the first to be cut when fewer slots fit.
        this.tiles = CollectionsKt.plus((Collection) tiles, (Iterable) buildTilesWithAddButton(tiles));
        if (this.attached) {
            publishVisibleTiles();
        }
    }
}
