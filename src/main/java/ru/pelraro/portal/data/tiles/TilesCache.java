/*
 * In-memory snapshot of the tile list: saveTiles replaces the whole list, and both readers are
 * deferred Maybes that run under the same lock. findAllTiles emits a copy of the list or completes
 * empty when nothing is cached, so callers can fall back to another source. findTileById emits the
 * first tile with a matching id or completes empty.
 */
package ru.pelraro.portal.data.tiles;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.model.Tile;

public final class TilesCache {

	/**
	 * Starts as an empty list, so readers take the empty path until the first saveTiles.
	 */
	private List<Tile> tiles = CollectionsKt.emptyList();

	private final Object lock = new Object();

	public Maybe<List<Tile>> findAllTiles() {
		Maybe tilesMaybe = Maybe.create((MaybeOnSubscribe) new MaybeOnSubscribe() {
			@Override
			public final void subscribe(MaybeEmitter it) {
				Intrinsics.checkParameterIsNotNull(it, "it");
				synchronized (TilesCache.this.lock) {
					if (!TilesCache.this.tiles.isEmpty()) {
						// toList copies the list, so a subscriber keeps its snapshot even if
						// saveTiles later swaps in another list.
						it.onSuccess(CollectionsKt.toList((Iterable) TilesCache.this.tiles));
					} else {
						it.onComplete();
					}
					Unit unit = Unit.INSTANCE;
				}
			}
		});
		Intrinsics.checkExpressionValueIsNotNull(tilesMaybe, "Maybe.create<List<Tile>>…}\n            }\n        }");
		return tilesMaybe;
	}

	public Maybe<Tile> findTileById(final long id) {
		Maybe tileMaybe = Maybe.create((MaybeOnSubscribe) new MaybeOnSubscribe() {
			@Override
			public final void subscribe(MaybeEmitter it) {
				Intrinsics.checkParameterIsNotNull(it, "it");
				synchronized (TilesCache.this.lock) {
					for (Tile tile : TilesCache.this.tiles) {
						if (tile.getId() == id) {
							it.onSuccess(tile);
							// Returning here skips onComplete; leaving the synchronized block on
							// return still releases the lock.
							return;
						}
					}
					it.onComplete();
					Unit unit = Unit.INSTANCE;
				}
			}
		});
		Intrinsics.checkExpressionValueIsNotNull(tileMaybe, "Maybe.create<Tile> {\n\n  …)\n            }\n        }");
		return tileMaybe;
	}

	public final void saveTiles(List<Tile> tiles) {
		Intrinsics.checkParameterIsNotNull(tiles, "tiles");
		synchronized (lock) {
			// The caller's list is stored by reference, not copied.
			this.tiles = tiles;
			Unit unit = Unit.INSTANCE;
		}
	}

}
