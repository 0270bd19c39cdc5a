/*
 * Event hub for timeout, enabled-state and tile-opened events, built on three PublishSubjects.
 * Callers push events with the emit methods and observe them through the getters. A PublishSubject
 * replays nothing, so subscribers see only events sent after they subscribe.
 */
package ru.pelraro.portal.services.subjects;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class LocationEvents {

	private final PublishSubject<Long> timeoutSubject;
	private final PublishSubject<Boolean> enabledSubject;
	/**
	 * Ids of the tiles the user opened, in tap order.
	 */
	private final PublishSubject<Long> tileOpenedSubject = PublishSubject.create();


	public LocationEvents() {
		PublishSubject<Long> create = PublishSubject.create();
		Intrinsics.checkExpressionValueIsNotNull(create, "PublishSubject.create()");
		timeoutSubject = create;
		PublishSubject<Boolean> create1 = PublishSubject.create();
		Intrinsics.checkExpressionValueIsNotNull(create1, "PublishSubject.create()");
		enabledSubject = create1;
	}

	/**
	 * Returns the subject itself, typed as Observable.
	 */
	public final Observable<Long> getTimeoutEvents() {
		return timeoutSubject;
	}

	public final void emitTimeout(Long timeout) {
		if (timeout == null) {
			// A null timeout throws here, before the subject is touched.
			Intrinsics.throwNpe();
		}
		timeoutSubject.onNext(timeout);
	}

	public final void emitEnabled(boolean enabled) {
		enabledSubject.onNext(enabled);
	}

	public final Observable<Boolean> getEnabledEvents() {
		return enabledSubject;
	}

	public final void emitTileOpened(Long tileId) {
		tileOpenedSubject.onNext(tileId);
	}

	public final Observable<Long> getTileOpenedEvents() {
		return tileOpenedSubject;
	}
}
