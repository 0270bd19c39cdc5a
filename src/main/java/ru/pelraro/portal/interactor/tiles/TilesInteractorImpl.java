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

/**
 * Passes straight through to the repositories, except loadBookmarks, which also reads and writes
 * the "default_bookmarks_added" preference.
 */
public final class TilesInteractorImpl implements TilesInteractor {

    public static final Companion Companion = new Companion(null);
    private final TileAppResolver tilesPackageIdMatcher;
    private final PrefsStorage preferenceRepository;
    private final TileRepository tilesRepository;
    private final ResourceProvider resourceManager;

    public TilesInteractorImpl(TileRepository tilesRepository, PrefsStorage preferenceRepository, ResourceProvider resourceManager, TileAppResolver tilesPackageIdMatcher) {
        Intrinsics.b(tilesRepository, "tilesRepository");
        Intrinsics.b(preferenceRepository, "preferenceRepository");
        Intrinsics.b(resourceManager, "resourceManager");
        Intrinsics.b(tilesPackageIdMatcher, "tilesPackageIdMatcher");
        this.tilesRepository = tilesRepository;
        this.preferenceRepository = preferenceRepository;
        this.resourceManager = resourceManager;
        this.tilesPackageIdMatcher = tilesPackageIdMatcher;
    }

    @Override
    public Completable addTile(UiTileSuggestion tile) {
        Intrinsics.b(tile, "tile");
        return this.tilesRepository.saveTile(tile);
    }

    @Override
    public Single<Tile> getTile(long id) {
        // id is passed on unchecked; any value, including a negative one, reaches observeTile.
        return this.tilesRepository.observeTile(id);
    }

    @Override
    public Single<Boolean> hasTileForUrl(String url) {
        Intrinsics.b(url, "url");
        return this.tilesRepository.isTileVisible(url);
    }

    @Override
    public Completable removeTile(long id) {
        return this.tilesRepository.deleteTile(id);
    }

    @Override
    public String getPackageId(String url) {
        Intrinsics.b(url, "url");
        // This call is synchronous and goes straight to the app resolver.
        return this.tilesPackageIdMatcher.getAppPackageId(url);
    }

    @Override
    public Observable<List<Tile>> loadBookmarks() {
        // The key "default_bookmarks_added" is read here and written inside the callback; both
        // literals must stay identical. The false argument makes a missing preference take the
        // clearing path.
        Observable bookmarks = PrefsStorage.DefaultImpls.observeBoolean$default(this.preferenceRepository, "default_bookmarks_added", false, 2, null).c((Function)new Function() {
            // A false flag wipes every stored tile through clearTiles before observing, so tiles
            // present before the flag was set are lost that one time.
            public final Observable flatMapBookmarks(Boolean isDefaultBookmarksAdded) {
                Intrinsics.b(isDefaultBookmarksAdded, "isDefaultBookmarksAdded");
                // Until the flag is stored, the tiles are reset and the flag is set before observing them.
                return (isDefaultBookmarksAdded.booleanValue() ? TilesInteractorImpl.this.tilesRepository.observeTiles() : TilesInteractorImpl.this.tilesRepository.clearTiles().b((CompletableSource)TilesInteractorImpl.this.preferenceRepository.putBoolean2("default_bookmarks_added", true)).a((ObservableSource)TilesInteractorImpl.this.tilesRepository.observeTiles())).b(io.reactivex.schedulers.Schedulers.b()).a(io.reactivex.android.schedulers.AndroidSchedulers.a());
            }

            @Override
            public Object b(Object object) {
                return this.flatMapBookmarks((Boolean)object);
            }
        });
        Intrinsics.a((Object)bookmarks, "preferenceRepository.get…      }\n                }");
        return bookmarks;
    }

    /**
     * Holds no state or members; the constructor with the marker argument only calls the private
     * one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

}
