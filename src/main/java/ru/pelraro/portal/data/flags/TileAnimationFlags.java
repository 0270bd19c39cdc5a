/*
 * Supplies one-shot shown-flags for the tile screen as RxJava Singles, each read through its
 * ResettableValue's takeAndReset, plus one cached animation flag. The cached flag is read with a
 * false fallback and set by markAnimationShown. markAnimationShown writes only
 * animationShownCache, while observeAnimationShown reads animationShown, so the two animation
 * flags are never linked by this class.
 */
package ru.pelraro.portal.data.flags;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.util.ResettableValue;
import ru.pelraro.portal.util.ValueHolder;

public final class TileAnimationFlags {

	private final ResettableValue<Boolean> animationShown = new ResettableValue<>(false, true);
	private final ResettableValue<Boolean> gestureShown = new ResettableValue<>(false, true);
	private final ResettableValue<Boolean> hintShown = new ResettableValue<>(false, true);
	private final ResettableValue<Boolean> promoShown = new ResettableValue<>(false, true);
	private final ResettableValue<Boolean> tourShown = new ResettableValue<>(false, true);

	/**
	 * Read only by getTilesAnimationShown and written only by markAnimationShown in this class.
	 */
	private final ValueHolder<Boolean> animationShownCache = new ValueHolder<>();

	public Single<Boolean> observeAnimationShown() {
		return animationShown.takeAndReset();
	}

	public Single<Boolean> getTilesAnimationShown() {
		// switchIfEmpty on the holder's source replaces an empty completion with
		// Single.just(false), so a flag that was never stored reads as false instead of producing
		// no value.
		Single<Boolean> tilesAnimationShown = animationShownCache.observeValue().switchIfEmpty((SingleSource) Single.just(false));
		Intrinsics.checkExpressionValueIsNotNull(tilesAnimationShown, "tilesAnimationShownCache…Empty(Single.just(false))");
		return tilesAnimationShown;
	}

	public Completable markAnimationShown() {
		// Storing true here is what makes later getTilesAnimationShown reads stop returning their
		// false fallback.
		return animationShownCache.setValueAsync(true);
	}

	public Single<Boolean> observeGestureShown() {
		return gestureShown.takeAndReset();
	}

	public Single<Boolean> observeHintShown() {
		return hintShown.takeAndReset();
	}

	public Single<Boolean> observePromoShown() {
		return promoShown.takeAndReset();
	}

	/**
	 * Static companion instance; the Companion type has nothing but its constructors.
	 */
	public static final Companion companion = new Companion(null);

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
