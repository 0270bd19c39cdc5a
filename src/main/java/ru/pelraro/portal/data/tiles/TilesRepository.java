/*
 * Implements TilesDataSource on top of a TileDao. Reads turn entities into Tiles with
 * NtpTileMapper, and batch writes turn Tiles into entities with TileEntityMapper. getAllTiles maps
 * the DAO's own reactive result. Every other method wraps one DAO call in fromAction, create or
 * fromCallable, so that call runs only on subscription, on whatever thread the subscriber uses.
 */
package ru.pelraro.portal.data.tiles;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.data.entity.TileDao;
import ru.pelraro.portal.data.entity.TileEntity;
import ru.pelraro.portal.data.tiles.mapper.NtpTileMapper;
import ru.pelraro.portal.data.tiles.mapper.TileEntityMapper;
import ru.pelraro.portal.model.Tile;

public final class TilesRepository implements TilesDataSource {

	private final TileDao tilesDao;
	private final NtpTileMapper ntpTileMapper;
	private final TileEntityMapper tileEntityMapper;

	@Override
	public Completable deleteTile(final String url) {
		Intrinsics.checkParameterIsNotNull(url, "url");
		Completable completable = Completable.fromAction((Action) (new Action() {
			@Override
			public final void run() {
				// fromAction catches an exception from the DAO and delivers it to the subscriber
				// as onError.
				TilesRepository.this.tilesDao.deleteByUrl(url);
			}
		}));
		Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {…deleteTile(url)\n        }");
		return completable;
	}

	@Override
	public Completable putTile(final String url, final String title) {
		Intrinsics.checkParameterIsNotNull(url, "url");
		Intrinsics.checkParameterIsNotNull(title, "title");
		Completable completable = Completable.fromAction((Action) (new Action() {
			@Override
			public final void run() {
				String tileUrl = url;
				String tileTitle = title;
				// Default-arguments constructor: mask 1 lets the id take its default value
				TileEntity tile = new TileEntity(0L, tileTitle, tileUrl);
				TilesRepository.this.tilesDao.insert(tile);
			}
		}));
		Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {…o.putTile(tile)\n        }");
		return completable;
	}

	@Override
	public Completable putTiles(final List<Tile> tiles) {
		Intrinsics.checkParameterIsNotNull(tiles, "tiles");
		Completable completable = Completable.create((CompletableOnSubscribe) (new CompletableOnSubscribe() {
			@Override
			public final void subscribe(CompletableEmitter completableEmitter) {
				Intrinsics.checkParameterIsNotNull(completableEmitter, "completableEmitter");
				// If insertAll or the mapper throws, onComplete is skipped and Completable.create
				// delivers the exception as onError.
				TilesRepository.this.tilesDao.insertAll(TilesRepository.this.tileEntityMapper.toEntities(tiles));
				completableEmitter.onComplete();
			}
		}));
		Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.create { com…er.onComplete()\n        }");
		return completable;
	}

	@Override
	public Observable<List<Tile>> getAllTiles() {
		// Each list the DAO emits is mapped as a whole, giving subscribers one List<Tile> per DAO
		// emission.
		Observable observable = this.tilesDao.getAllTiles().toObservable().map((Function) (new Function() {
			public final List toTiles(List it) {
				Intrinsics.checkParameterIsNotNull(it, "it");
				return TilesRepository.this.ntpTileMapper.toTiles(it);
			}

			@Override
			public Object apply(Object value) {
				return this.toTiles((List) value);
			}
		}));
		Intrinsics.checkExpressionValueIsNotNull(observable, "tilesDao.getAll()\n      …ist(it)\n                }");
		return observable;
	}

	@Override
	public Single<Tile> getTile(final long id) {
		Single single = Single.fromCallable((Callable) (new Callable() {
			@Override
			public Object call() {
				return this.loadTile();
			}

			public final Tile loadTile() {
				// fromCallable turns an exception here into onError, and in RxJava 2 a null
				// returned by the mapper becomes a NullPointerException error instead of an
				// emission.
				TileEntity tileEntity = TilesRepository.this.tilesDao.getTileById(id);
				return TilesRepository.this.ntpTileMapper.toTile(tileEntity);
			}
		}));
		Intrinsics.checkExpressionValueIsNotNull(single, "Single.fromCallable {\n  …ransform(tiles)\n        }");
		return single;
	}

	@Override
	public Single<Boolean> hasTile(String url) {
		Intrinsics.checkParameterIsNotNull(url, "url");
		Single single = Single.fromCallable((Callable) (new Callable() {
			@Override
			public Object call() {
				return this.isPresent();
			}

			public final boolean isPresent() {
				// True as soon as the DAO returns any row for the url; several matching rows still
				// give true.
				return !TilesRepository.this.tilesDao.getTilesByUrl(url).isEmpty();
			}
		}));
		Intrinsics.checkExpressionValueIsNotNull(single, "Single.fromCallable {\n  …tiles.isEmpty()\n        }");
		return single;
	}

	/**
	 * All three collaborators are required, and a null one fails construction at once.
	 */
	public TilesRepository(TileDao tilesDao, NtpTileMapper ntpTileMapper, TileEntityMapper tileEntityMapper) {
		Intrinsics.checkParameterIsNotNull(tilesDao, "tilesDao");
		Intrinsics.checkParameterIsNotNull(ntpTileMapper, "ntpTileMapper");
		Intrinsics.checkParameterIsNotNull(tileEntityMapper, "tileEntityMapper");
		this.tilesDao = tilesDao;
		this.ntpTileMapper = ntpTileMapper;
		this.tileEntityMapper = tileEntityMapper;
	}
}
