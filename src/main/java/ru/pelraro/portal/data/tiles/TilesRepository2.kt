/*
 * Serves tiles to the UI by merging stored tile rows with default tiles and favicon file paths,
 * keeping a cache of the result. It also writes and deletes tile rows together with their favicon
 * files. URLs pass through urlNormalizer before they key a record or an image. Database loads run
 * on the io scheduler and deliver results on the Android main thread.
 */
package ru.pelraro.portal.data.tiles;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import ru.pelraro.portal.model.Tile;
import ru.pelraro.portal.repository.TileRepository;
import ru.pelraro.portal.ui.main.tiles.mapping.UiTileSuggestion;
import ru.pelraro.portal.util.UrlNormalizer;

class TilesRepository2(private val tilesDataSource: TilesDataSource, private val cachedTilesDataSource: TilesCache,
                       private val defaultTilesDataSource: DefaultTilesDataSource, private val urlNormalizer: UrlNormalizer,
                       private val imageSaver: ImageFileCache) : TileRepository {

    /**
     * The image is deleted first, and the record is deleted only after that completes; an error in
     * the image step ends the chain before the record is touched.
     */
    fun removeTile(url: String): Completable = deleteImage(url).andThen(tilesDataSource.deleteTile(urlNormalizer.normalize(url)))

    // Combines stored tiles with the default tiles' icon and colour, then caches the merged list.
    private fun loadTiles(): Observable<List<Tile>> {
        // combineLatest waits until both sources have emitted, then emits again whenever either
        // one emits, so a database change rebuilds the list against the latest default tiles.
        return Observable.combineLatest(
                tilesDataSource.getAllTiles(),
                defaultTilesDataSource.loadTiles(),
                BiFunction { bookmarks, defaultTiles ->
                    val res = ArrayList<Tile>(bookmarks.size)
                    val f = TileLookup(defaultTiles)
                    for (tile in bookmarks) {
                        // def supplies the icon resource and the background colour; the image path
                        // is looked up by the stored url.
                        val def = f.findTile(tile.url)
                        res.add(Tile(tile.id,
                                tile.title,
                                tile.url,
                                def.tileIconRes,
                                def.backgroundColor,
                                imageSaver.getFilePath(tile.url)))
                    }
                    // The cache is refreshed on each emission, before subscribers get the list.
                    cachedTilesDataSource.saveTiles(res)
                    res
                })
    }

    private fun deleteImage(url: String): Completable {
        return Completable.fromCallable {
            // Blank urls are skipped, so nothing is removed from the image store for them.
            if (url.isNotBlank()) {
                imageSaver.delete(urlNormalizer.normalize(url))
            }
        }
    }

    private fun updateImage(url: String, bytes: ByteArray): Completable {
        return Completable.fromCallable {
            // An empty byte array means there is no favicon, so nothing is written and any
            // existing file stays.
            if (bytes.isNotEmpty()) {
                imageSaver.save(url, bytes)
            }
        }
    }

    override fun saveTile(tile: UiTileSuggestion): Completable {
        // The normalized link keys both the image and the record.
        val link = urlNormalizer.normalize(tile.link)
        return updateImage(link, tile.faviconBytes).andThen(tilesDataSource.putTile(link, tile.title))
    }

    override fun observeTiles(): Observable<List<Tile>> {
        // concat emits the cached tiles first and subscribes to the database load only after the
        // cached source completes.
        return Observable.concat(cachedTilesDataSource.findAllTiles().toObservable(),
                loadTiles().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
    }

    /**
     * The database lookup runs only when the cache yields no tile.
     */
    override fun observeTile(id: Long): Single<Tile> = cachedTilesDataSource.findTileById(id)
            .switchIfEmpty(tilesDataSource.getTile(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()))

    override fun clearTiles(): Completable {
        // Each default tile is copied with its url normalized, and the list is written through
        // putTiles under the same keys that saveTile uses.
        return defaultTilesDataSource.getDefaultTiles()
                .map { tiles ->
                    tiles.map { tile -> tile.copy(tile.id, tile.title, urlNormalizer.normalize(tile.url), tile.tileIconRes, tile.backgroundColor, tile.tileIconPath) }
                }
                .flatMapCompletable { normalizedTiles ->
                    tilesDataSource.putTiles(normalizedTiles)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                }
    }

    override fun deleteTile(id: Long): Completable {
        // The stored tile is read first because removal works by url.
        return tilesDataSource.getTile(id)
                .flatMapCompletable { removeTile(it.url) }
    }

    override fun isTileVisible(url: String): Single<Boolean> = tilesDataSource.hasTile(urlNormalizer.normalize(url))
}
