/*
 * Implements tile operations mostly by passing calls straight to the tile repository. getPackageId
 * is the exception: it asks the app resolver instead. loadBookmarks reads a stored flag first.
 * While the flag is unset, it clears the tiles and stores the flag before it starts observing.
 * Once the flag is set, it goes straight to observing. The tile stream runs on the io scheduler
 * and delivers on the Android main thread.
 */
package ru.pelraro.portal.interactor.tiles;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ru.pelraro.portal.data.tiles.TileAppResolver;
import ru.pelraro.portal.model.Tile;
import ru.pelraro.portal.repository.PrefsStorage;
import ru.pelraro.portal.repository.TileRepository;
import ru.pelraro.portal.resources.ResourceProvider;
import ru.pelraro.portal.ui.main.tiles.mapping.UiTileSuggestion;

public final class TilesInteractorImpl implements TilesInteractor {

    /**
     * Holds no members; it is only a placeholder object.
     */
    public static final Companion Companion = new Companion(null);
    private final TileAppResolver tilesPackageIdMatcher;
    /**
     * Holds the one-time flag that loadBookmarks reads and writes.
     */
    private final PrefsStorage preferenceRepository;
    private final TileRepository tilesRepository;
    /**
     * Stored by the constructor but not read by any method here.
     */
    private final ResourceProvider resourceManager;

    public TilesInteractorImpl(TileRepository tilesRepository, PrefsStorage preferenceRepository, ResourceProvider resourceManager, TileAppResolver tilesPackageIdMatcher) {
        Intrinsics.checkParameterIsNotNull(tilesRepository, "tilesRepository");
        Intrinsics.checkParameterIsNotNull(preferenceRepository, "preferenceRepository");
        Intrinsics.checkParameterIsNotNull(resourceManager, "resourceManager");
        Intrinsics.checkParameterIsNotNull(tilesPackageIdMatcher, "tilesPackageIdMatcher");
        this.tilesRepository = tilesRepository;
        this.preferenceRepository = preferenceRepository;
        this.resourceManager = resourceManager;
        this.tilesPackageIdMatcher = tilesPackageIdMatcher;
    }

    @Override
    public Completable addTile(UiTileSuggestion tile) {
        Intrinsics.checkParameterIsNotNull(tile, "tile");
        return this.tilesRepository.saveTile(tile);
    }

    @Override
    public Single<Tile> getTile(long id) {
        return this.tilesRepository.observeTile(id);
    }

    @Override
    public Single<Boolean> hasTileForUrl(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        return this.tilesRepository.isTileVisible(url);
    }

    @Override
    public Completable removeTile(long id) {
        return this.tilesRepository.deleteTile(id);
    }

    /**
     * Returns the resolver's answer for the URL without caching it.
     */
    @Override
    public String getPackageId(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        return this.tilesPackageIdMatcher.getAppPackageId(url);
    }

    @Override
    public Observable<List<Tile>> loadBookmarks() {
        // Reads the default_bookmarks_added flag, with false passed as its default, and switches
        // to the tile stream that matches its value.
        Observable bookmarks = PrefsStorage.DefaultImpls.observeBoolean$default(this.preferenceRepository, "default_bookmarks_added", false, 2, null).flatMapObservable((Function)new Function() {
            public final Observable flatMapBookmarks(Boolean isDefaultBookmarksAdded) {
                Intrinsics.checkParameterIsNotNull(isDefaultBookmarksAdded, "isDefaultBookmarksAdded");
                // Until the flag is stored, the tiles are reset and the flag is set before observing them.
                return (isDefaultBookmarksAdded.booleanValue() ? TilesInteractorImpl.this.tilesRepository.observeTiles() : TilesInteractorImpl.this.tilesRepository.clearTiles().andThen((CompletableSource)TilesInteractorImpl.this.preferenceRepository.putBoolean2("default_bookmarks_added", true)).andThen((ObservableSource)TilesInteractorImpl.this.tilesRepository.observeTiles())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }

            @Override
            public Object apply(Object object) {
                return this.flatMapBookmarks((Boolean)object);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull((Object)bookmarks, "preferenceRepository.get…      }\n                }");
        return bookmarks;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

}
