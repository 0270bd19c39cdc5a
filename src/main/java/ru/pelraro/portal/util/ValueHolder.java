package ru.pelraro.portal.util;

/**
 * Holds a single value; reads and writes lock on the holder so they don't interleave.
 */
public final class ValueHolder<DATA> {
    private DATA value;

    public final b.a.b_2 setValueAsync(final DATA data) {
        b.a.b_2 completable = b.a.b_2.a((b.a.d.a_2) new b.a.d.a_2() {
            @Override
            public final void a() {
                synchronized (ValueHolder.this) {
                    ValueHolder.this.value = data;
                }
            }
        });
        return completable;
    }

    public final b.a.l<DATA> observeValue() {
        b.a.l maybe = b.a.l.a((b.a.o) new b.a.o() {
            @Override
            public final void a(b.a.m maybeEmitter) {
                synchronized (ValueHolder.this) {
                    Object data = ValueHolder.this.value;
                    // When no value is set, only the final emitter call below runs.
                    if (data != null) {
                        maybeEmitter.a(data);
                    }

                    maybeEmitter.z_();
                }
            }
        });
        return maybe;
    }
}
