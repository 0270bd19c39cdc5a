/*
 * RxJava error consumer that swallows every Throwable it receives; passing it as onError stops a
 * failed stream from raising an unhandled-error crash.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.weather.adapter;

import io.reactivex.functions.Consumer;

final class IgnoreErrorConsumer<T> implements Consumer {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    public final void accept(Throwable th) {
    }

    @Override
    public void accept(Object value) {
        // The raw interface method casts before delegating, so any value that is not a Throwable
        // fails with ClassCastException.
        accept((Throwable) value);
    }
}
