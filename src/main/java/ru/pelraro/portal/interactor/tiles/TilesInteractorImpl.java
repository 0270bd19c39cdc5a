package ru.pelraro.portal.interactor.tiles;

import b.a.b_2;
import b.a.d.f;
import b.a.f_2;
import b.a.q;
import b.a.r;
import b.a.u;

import c.d.b.i;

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
        i.b(tilesRepository, "tilesRepository");
        i.b(preferenceRepository, "preferenceRepository");
        i.b(resourceManager, "resourceManager");
        i.b(tilesPackageIdMatcher, "tilesPackageIdMatcher");
        this.tilesRepository = tilesRepository;
        this.preferenceRepository = preferenceRepository;
        this.resourceManager = resourceManager;
        this.tilesPackageIdMatcher = tilesPackageIdMatcher;
    }

    @Override
    public b_2 addTile(UiTileSuggestion tile) {
        i.b(tile, "tile");
        return this.tilesRepository.saveTile(tile);
    }

    @Override
    public u<Tile> getTile(long id) {
        // id is passed on unchecked; any value, including a negative one, reaches observeTile.
        return this.tilesRepository.observeTile(id);
    }

    @Override
    public u<Boolean> hasTileForUrl(String url) {
        i.b(url, "url");
        return this.tilesRepository.isTileVisible(url);
    }

    @Override
    public b_2 removeTile(long id) {
        return this.tilesRepository.deleteTile(id);
    }

    @Override
    public String getPackageId(String url) {
        i.b(url, "url");
        // This call is synchronous and goes straight to the app resolver.
        return this.tilesPackageIdMatcher.getAppPackageId(url);
    }

    @Override
    public q<List<Tile>> loadBookmarks() {
        // The key "default_bookmarks_added" is read here and written inside the callback; both
        // literals must stay identical. The false argument makes a missing preference take the
        // clearing path.
        q bookmarks = PrefsStorage.DefaultImpls.observeBoolean$default(this.preferenceRepository, "default_bookmarks_added", false, 2, null).c((f)new f() {
            // A false flag wipes every stored tile through clearTiles before observing, so tiles
            // present before the flag was set are lost that one time.
            public final q flatMapBookmarks(Boolean isDefaultBookmarksAdded) {
                i.b(isDefaultBookmarksAdded, "isDefaultBookmarksAdded");
                // Until the flag is stored, the tiles are reset and the flag is set before observing them.
                return (isDefaultBookmarksAdded.booleanValue() ? TilesInteractorImpl.this.tilesRepository.observeTiles() : TilesInteractorImpl.this.tilesRepository.clearTiles().b((f_2)TilesInteractorImpl.this.preferenceRepository.putBoolean2("default_bookmarks_added", true)).a((r)TilesInteractorImpl.this.tilesRepository.observeTiles())).b(b.a.h.a_2.b()).a(b.a.a.b.a_2.a());
            }

            @Override
            public Object b(Object object) {
                return this.flatMapBookmarks((Boolean)object);
            }
        });
        i.a((Object)bookmarks, "preferenceRepository.get…      }\n                }");
        return bookmarks;
    }

    /**
     * Holds no state or members; the constructor with the marker argument only calls the private
     * one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(c.d.b.g marker) {
            this();
        }
    }

}
