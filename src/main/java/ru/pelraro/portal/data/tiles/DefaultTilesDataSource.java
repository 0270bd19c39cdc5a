/*
 * Supplies the built-in tile set. On first subscription it builds one Tile per DefaultTile
 * constant from string resources into a list guarded by lock, and later subscriptions reuse that
 * list. getDefaultTiles trims it to the count in the default_tiles_count integer resource. Both
 * methods wrap a Single.create, so nothing is built until someone subscribes.
 */
package ru.pelraro.portal.data.tiles;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.R;
import ru.pelraro.portal.model.Tile;
import ru.pelraro.portal.ui.main.tiles.item.DefaultTile;
import ru.pelraro.portal.resources.ResourceProvider;

public final class DefaultTilesDataSource {
	/**
	 * Filled once under lock and then only read; every emission hands out this same list instance.
	 */
	private final ArrayList<Tile> tiles;

	private final ResourceProvider resourceManager;
	private final Object lock;

	public final Observable<List<Tile>> getDefaultTiles() {
		Observable defaultTiles = this.loadTiles().map((Function) new Function() {
			public final List firstTiles(List tiles) {
				Intrinsics.checkParameterIsNotNull(tiles, "tiles");
				// subList is a view over the shared list and throws IndexOutOfBoundsException if
				// the configured count exceeds the number of tiles. For example, with 12 constants
				// and a count of 8, the first 8 tiles in enum order are emitted.
				return tiles.subList(0, DefaultTilesDataSource.this.resourceManager.getInteger(R.integer.default_tiles_count));
			}

			@Override
			public Object apply(Object value) {
				return this.firstTiles((List) value);
			}
		});
		Intrinsics.checkExpressionValueIsNotNull(defaultTiles, "getTiles().map { tiles -…r.default_tiles_count)) }");
		return defaultTiles;
	}

	public final Observable<List<Tile>> loadTiles() {
		Observable observable = Single.create((SingleOnSubscribe) (new SingleOnSubscribe() {
			@Override
			public final void subscribe(SingleEmitter singleEmitter) {
				Intrinsics.checkParameterIsNotNull(singleEmitter, "singleEmitter");
				synchronized (DefaultTilesDataSource.this.lock) {
					// Checking emptiness while holding the lock means concurrent first subscribers
					// build the list once instead of each appending every constant.
					if (DefaultTilesDataSource.this.tiles.isEmpty()) {
						for (DefaultTile tile : DefaultTile.values()) {
							// Each tile gets id 0 and an empty string as its last argument; title
							// and URL are resolved to text, while the icon and colour stay
							// resource ids.
							DefaultTilesDataSource.this.tiles.add(new Tile(0L, DefaultTilesDataSource.this.resourceManager.getString(tile.titleRes),
									DefaultTilesDataSource.this.resourceManager.getString(tile.urlRes),
									tile.iconRes, tile.colorRes, ""));
						}
					}
					singleEmitter.onSuccess(DefaultTilesDataSource.this.tiles);
					Unit unit = Unit.INSTANCE;
				}
			}
		})).toObservable();
		Intrinsics.checkExpressionValueIsNotNull(observable, "Single.create<List<Tile>…\n        }.toObservable()");
		return observable;
	}

	public DefaultTilesDataSource(ResourceProvider resourceManager) {
		Intrinsics.checkParameterIsNotNull(resourceManager, "resourceManager");
		this.resourceManager = resourceManager;
		this.tiles = new ArrayList<>();
		this.lock = new Object();
	}

	public static final DefaultTilesDataSource.Companion companion = new DefaultTilesDataSource.Companion(null);
	private static final String TAG = "DefaultTilesDataSource";

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
