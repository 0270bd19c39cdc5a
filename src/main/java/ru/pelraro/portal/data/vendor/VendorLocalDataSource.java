/*
 * Keeps one PhoneBrand in memory as a cache, starting at NONE, with every access guarded by a
 * private lock. saveVendor writes the cache when its Completable is subscribed. observeVendor
 * emits the cached value on subscription, or completes empty while the value is NONE. Nothing is
 * stored beyond the life of the instance.
 */
package ru.pelraro.portal.data.vendor;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import ru.pelraro.portal.model.PhoneBrand;

public final class VendorLocalDataSource {

    /**
     * NONE means "not set". Saving NONE makes observeVendor complete empty again.
     */
    private PhoneBrand vendor;
    private final Object lock;

    public final io.reactivex.Completable saveVendor(PhoneBrand newVendor) {
        Intrinsics.checkParameterIsNotNull(newVendor, "newVendor");
        return io.reactivex.Completable.fromAction((io.reactivex.functions.Action)(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                // Takes the same lock as observeVendor. A write and a read cannot interleave, and
                // a read after a write sees the new value even though the field is not volatile.
                synchronized(VendorLocalDataSource.getLock(VendorLocalDataSource.this)) {
                        setVendor(VendorLocalDataSource.this, newVendor);
                        // Unit is the leftover result of the Kotlin synchronized block and has no
                        // effect.
                        Unit unit = Unit.INSTANCE;
                }

            }
        }));
    }

    public final Maybe<PhoneBrand> observeVendor() {
        Maybe maybe = Maybe.create((MaybeOnSubscribe)(new MaybeOnSubscribe() {
            @Override
            public final void subscribe(MaybeEmitter it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                synchronized(VendorLocalDataSource.getLock(VendorLocalDataSource.this)) {
                    // Both reads of the field happen under the lock, so the value checked against
                    // NONE is the value emitted.
                    if (VendorLocalDataSource.getVendor(VendorLocalDataSource.this) != PhoneBrand.NONE) {
                        it.onSuccess(VendorLocalDataSource.getVendor(VendorLocalDataSource.this));
                    } else {
                        it.onComplete();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(maybe, "Maybe.create {\n         \u2026}\n            }\n        }");
        return (Maybe)maybe;
    }

    public VendorLocalDataSource() {
        super();
        this.vendor = PhoneBrand.NONE;
        // The lock is a private object, so no code outside this class can synchronize on it.
        this.lock = new Object();
    }

    public static final Object getLock(VendorLocalDataSource dataSource) {
        return dataSource.lock;
    }

    public static final void setVendor(VendorLocalDataSource dataSource, PhoneBrand vendor) {
        dataSource.vendor = vendor;
    }

    public static final PhoneBrand getVendor(VendorLocalDataSource dataSource) {
        return dataSource.vendor;
    }
}
