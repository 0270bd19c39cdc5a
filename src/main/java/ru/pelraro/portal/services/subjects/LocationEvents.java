package ru.pelraro.portal.services.subjects;

import b.a.i.b_2;
import b.a.q;

import c.d.b.i;

/**
 * Holds the timeout and enabled streams. Values go in through the emit methods and come out
 * through the getters.
 */
public final class LocationEvents {

	private final b_2<Long> timeoutSubject;
	private final b_2<Boolean> enabledSubject;


	public LocationEvents() {
		b_2<Long> create = b_2.k();
		i.a(create, "PublishSubject.create()");
		timeoutSubject = create;
		b_2<Boolean> create1 = b_2.k();
		i.a(create1, "PublishSubject.create()");
		enabledSubject = create1;
	}

	/**
	 * Returned under the narrower type so that callers emit only through emitTimeout.
	 */
	public final q<Long> getTimeoutEvents() {
		return timeoutSubject;
	}

	public final void emitTimeout(Long timeout) {
		if (timeout == null) {
			i.a();
		}
		timeoutSubject.d_(timeout);
	}

	public final void emitEnabled(boolean enabled) {
		enabledSubject.d_(enabled);
	}

	public final q<Boolean> getEnabledEvents() {
		return enabledSubject;
	}
}
