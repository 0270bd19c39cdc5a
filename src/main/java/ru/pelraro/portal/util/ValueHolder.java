/*
 * Keeps one value that Rx sources write and read under the holder's lock, only when subscribed.
 * setValueAsync completes after replacing the value; observeValue emits the value if it is
 * non-null and then completes.
 */
package ru.pelraro.portal.util;

public final class ValueHolder<DATA> {
    private DATA value;

    public final io.reactivex.Completable setValueAsync(final DATA data) {
        io.reactivex.Completable completable = io.reactivex.Completable.fromAction((io.reactivex.functions.Action) new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                synchronized (ValueHolder.this) {
                    // Passing null clears the value, so later observeValue calls complete empty.
                    ValueHolder.this.value = data;
                }
            }
        });
        return completable;
    }

    public final io.reactivex.Maybe<DATA> observeValue() {
        io.reactivex.Maybe maybe = io.reactivex.Maybe.create((io.reactivex.MaybeOnSubscribe) new io.reactivex.MaybeOnSubscribe() {
            @Override
            public final void subscribe(io.reactivex.MaybeEmitter maybeEmitter) {
                synchronized (ValueHolder.this) {
                    Object data = ValueHolder.this.value;
                    if (data != null) {
                        maybeEmitter.onSuccess(data);
                    }

                    // After onSuccess this completion is ignored, so a present value gives one
                    // success and an absent one an empty completion.
                    maybeEmitter.onComplete();
                }
            }
        });
        return maybe;
    }
}
